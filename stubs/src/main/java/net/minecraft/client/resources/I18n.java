// Plain stand-in for the game (Minecraft 1.10.2 / Forge), just enough for the mod to run.
package net.minecraft.client.resources;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/** Translations from each loaded domain's assets/<domain>/lang/en_US.lang on the class path. */
public class I18n
{
    private static final Map<String, String> TRANSLATIONS = new HashMap<String, String>();

    public static void loadDomain(String domain)
    {
        InputStream in = I18n.class.getClassLoader().getResourceAsStream("assets/" + domain + "/lang/en_US.lang");
        if (in == null) return;
        try (BufferedReader r = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8)))
        {
            for (String line; (line = r.readLine()) != null; )
            {
                int eq = line.indexOf('=');
                if (eq > 0 && !line.startsWith("#")) TRANSLATIONS.put(line.substring(0, eq), line.substring(eq + 1));
            }
        }
        catch (IOException e)
        {
            throw new RuntimeException(e);
        }
    }

    /** The translation, formatted with the parameters; the key itself when it has none. */
    public static String func_135052_a(String key, Object... params)
    {
        String s = TRANSLATIONS.get(key);
        return s == null ? key : String.format(s, params);
    }
}
