/*
 * Builds a fixed-size city in dimension 0, one chunk at a time, as the generator callback runs for
 * each new chunk. The first call picks a base chunk from the world seed and a shared sidewalk
 * variant. Later calls act only on chunks within four chunks of that base on both axes. The base
 * chunk gets a road crossing, and chunks in its row or column get straight road segments. Every
 * other chunk in range rolls for offices, a factory, a skyscraper or nothing. Each builder walks a
 * box from about 60 layers below the street up to its roof and picks a block per position from
 * chunk-local offsets, so it assumes its box starts on a multiple of 16 or on a chunk quarter.
 */
package com.valnelio.citiesmod.world.gen;

import com.valnelio.citiesmod.CitiesMod;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.init.Blocks;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntityMobSpawner;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.chunk.IChunkGenerator;
import net.minecraft.world.chunk.IChunkProvider;
import net.minecraftforge.fml.common.IWorldGenerator;

public class WorldGenCity implements IWorldGenerator {

	/**
	 * Added for x and subtracted for z, with different shifts, so the two base coordinates come
	 * from different bits of the same seed.
	 */
	private static final long SALT = 7374354L;
	/**
	 * Integer.MAX_VALUE marks the base as unset. These fields are static, so once set they are
	 * shared by every instance and every world that reaches generate in the same process.
	 */
	private static int chunkXBase = Integer.MAX_VALUE;
	private static int chunkZBase = Integer.MAX_VALUE;
	/**
	 * Variant for field_150348_b used by sidewalks, road pillars and building foundation pillars.
	 * It stays -1 until the first call sets it to 0..6.
	 */
	private static int sidewalkMeta = -1;

	@Override
	public void generate(Random random, int chunkX, int chunkZ, World world, IChunkGenerator chunkGenerator,
			IChunkProvider chunkProvider) {
		// Other dimensions return before the base is set, so the setup is always done by a chunk
		// of dimension 0.
		if (world.field_73011_w.getDimension() != 0)
			return;

		if (chunkXBase == Integer.MAX_VALUE) {
			// Shifts the offset seed right by 7 and takes the absolute value modulo 500 plus 500,
			// a block distance of 500..999. Dividing by 16 gives 31..62 chunks, and the lowest bit
			// picks the sign. Example: a shifted value of 1234 gives 1234 % 500 + 500 = 734, and
			// 734 / 16 = 45; bit 0 is clear, so the base is chunk 45, block x 720.
			chunkXBase = (Math.abs((int)((world.func_72905_C() - SALT) >> 7)) % 500 + 500)/16 * ((((world.func_72905_C() - SALT) >> 7) & 1) == 0 ? 1 : -1);
			// Same rule for z with the salt added and a shift of 5, so the z base is also 31..62
			// chunks from the origin in either direction.
			chunkZBase = (Math.abs((int)((world.func_72905_C() + SALT) >> 5)) % 500 + 500)/16 * ((((world.func_72905_C() + SALT) >> 5) & 1) == 0 ? 1 : -1);
			// Drawn from the random handed to this first chunk, so which chunk triggers setup
			// decides the sidewalk variant.
			sidewalkMeta = random.nextInt(7);
			// this chunk only sets up the city base and is not generated
			return;
		}

		// only generate if we are in a certain range of the base coords
		if (chunkX < chunkXBase - 4 || chunkX > chunkXBase + 4 || chunkZ < chunkZBase - 4 || chunkZ > chunkZBase + 4)
			return;

		// The road surface sits one layer below this level and buildings put their ground floor
		// there. Each chunk picks its level from its own biome, so neighbouring chunks can sit at
		// different heights.
		int yBase = 63;
		boolean ocean = false;
		Block filler = Blocks.field_150346_d;
		Block light = Blocks.field_150426_aN;

		// Sampled once at the chunk centre, height 64; the result sets level, filler and lamp
		// block for the whole chunk.
		Biome biome = world.func_180494_b(new BlockPos(chunkX * 16 + 8, 64, chunkZ * 16 + 8));

		// Matching is on the biome's name. Ending in Ocean drops the street to 42, swaps the lamp
		// block and sets ocean, which later turns spawners into field_150360_v. Starting with Mesa
		// Plateau or Extreme Hills raises it to 75. Starting with Desert keeps 63 but uses
		// field_150354_m as filler.
		if (biome.func_185359_l().endsWith("Ocean")) {
			yBase = 42;
			light = Blocks.field_180398_cJ;
			ocean = true;
		} else if (biome.func_185359_l().startsWith("Mesa Plateau")
				|| biome.func_185359_l().startsWith("Extreme Hills")) {
			yBase = 75;
		} else if (biome.func_185359_l().startsWith("Desert")) {
			filler = Blocks.field_150354_m;
		}

		// draw road intersection at the base coords
		if (chunkX == chunkXBase && chunkZ == chunkZBase) {
			// Shifting a chunk coordinate left by 4 gives its first block; the box spans 16
			// positions on each axis.
			int xStart = chunkX << 4;
			int xEnd = xStart + 15;
			int zStart = chunkZ << 4;
			int zEnd = zStart + 15;

			generateIntersection(world, yBase, xStart, xEnd, zStart, zEnd, sidewalkMeta, filler, Blocks.field_180407_aO);
		}
		// draw road along x (west) axis like so "----"
		else if (chunkZ == chunkZBase) {
			// Chunks in the base's z row get a WEST segment, which generateRoad lays along x.
			int xStart = chunkX << 4;
			int xEnd = xStart + 15;
			int zStart = chunkZ << 4;
			int zEnd = zStart + 15;

			generateRoad(world, random, yBase, xStart, xEnd, zStart, zEnd, EnumFacing.WEST, sidewalkMeta, filler, Blocks.field_180407_aO, light);
		}
		// draw road along z (north) axis like so "|"
		else if (chunkX == chunkXBase) {
			// Chunks in the base's x column get a NORTH segment, laid along z.
			int xStart = chunkX << 4;
			int xEnd = xStart + 15;
			int zStart = chunkZ << 4;
			int zEnd = zStart + 15;

			generateRoad(world, random, yBase, xStart, xEnd, zStart, zEnd, EnumFacing.NORTH, sidewalkMeta, filler, Blocks.field_180407_aO, light);
		}
		// draw something else
		else {
			// One roll picks the building: offices below 0.3125 (31.25%), a 15-high factory up to
			// 0.5625 (25%), a 31-high factory up to 0.75 (18.75%), a skyscraper up to 0.8125
			// (6.25%). The remaining 18.75% of chunks stay empty.
			float chance = random.nextFloat();

			// try to generate office buildings
			if (chance < 0.3125f) {
				// try each quarter of the chunk
				if (random.nextFloat() < 0.75f) {
					// 8x8
					int xStart = chunkX << 4;
					// Each 8x8 quarter gets its own office with probability 0.75 and its own slab,
					// glass and plank variants, so a chunk holds zero to four offices.
					int xEnd = xStart + 7;
					int zStart = chunkZ << 4;
					int zEnd = zStart + 7;

					// 20% wooden slab beam, 80% stone slab beam
					Block slab = random.nextFloat() < 0.2f ? Blocks.field_150376_bx : Blocks.field_150333_U;
					// field_150376_bx takes variant 0..5 and field_150333_U takes 0..7.
					int slabMeta = slab == Blocks.field_150376_bx ? random.nextInt(6) : random.nextInt(8);
					// A roll of 2 for field_150333_U becomes 0 here, so 2 is never passed on; the
					// factory branches map it to 1 instead.
					if (slab == Blocks.field_150333_U && slabMeta == 2)
						slabMeta = 0;

					// The last two arguments are the glass variant 0..15 and the plank variant
					// 0..5.
					generateOffice(world, random, yBase, xStart, xEnd, zStart, zEnd, slab, slabMeta,
							random.nextInt(16), random.nextInt(6));
				}

				if (random.nextFloat() < 0.75f) {
					// 8x8
					int xStart = (chunkX << 4) + 8;
					// This quarter is shifted 8 blocks in x; the next two shift z, then both, so
					// the four quarters tile the chunk without overlap.
					int xEnd = xStart + 7;
					int zStart = chunkZ << 4;
					int zEnd = zStart + 7;

					// 20% wooden slab beam, 80% stone slab beam
					Block slab = random.nextFloat() < 0.2f ? Blocks.field_150376_bx : Blocks.field_150333_U;
					int slabMeta = slab == Blocks.field_150376_bx ? random.nextInt(6) : random.nextInt(8);
					if (slab == Blocks.field_150333_U && slabMeta == 2)
						slabMeta = 0;

					generateOffice(world, random, yBase, xStart, xEnd, zStart, zEnd, slab, slabMeta,
							random.nextInt(16), random.nextInt(6));
				}

				if (random.nextFloat() < 0.75f) {
					// 8x8
					int xStart = chunkX << 4;
					int xEnd = xStart + 7;
					int zStart = (chunkZ << 4) + 8;
					int zEnd = zStart + 7;

					// 20% wooden slab beam, 80% stone slab beam
					Block slab = random.nextFloat() < 0.2f ? Blocks.field_150376_bx : Blocks.field_150333_U;
					int slabMeta = slab == Blocks.field_150376_bx ? random.nextInt(6) : random.nextInt(8);
					if (slab == Blocks.field_150333_U && slabMeta == 2)
						slabMeta = 0;

					generateOffice(world, random, yBase, xStart, xEnd, zStart, zEnd, slab, slabMeta,
							random.nextInt(16), random.nextInt(6));
				}

				if (random.nextFloat() < 0.75f) {
					// 8x8
					int xStart = (chunkX << 4) + 8;
					int xEnd = xStart + 7;
					int zStart = (chunkZ << 4) + 8;
					int zEnd = zStart + 7;

					// 20% wooden slab beam, 80% stone slab beam
					Block slab = random.nextFloat() < 0.2f ? Blocks.field_150376_bx : Blocks.field_150333_U;
					int slabMeta = slab == Blocks.field_150376_bx ? random.nextInt(6) : random.nextInt(8);
					if (slab == Blocks.field_150333_U && slabMeta == 2)
						slabMeta = 0;

					generateOffice(world, random, yBase, xStart, xEnd, zStart, zEnd, slab, slabMeta,
							random.nextInt(16), random.nextInt(6));
				}
			}
			// try to generate large factory building
			else if (chance < 0.5625f) {
				int xStart = chunkX << 4;
				int xEnd = xStart + 15;
				int zStart = chunkZ << 4;
				int zEnd = zStart + 15;

				// 20% wooden slab beam, 80% stone slab beam
				Block slab = random.nextFloat() < 0.2f ? Blocks.field_150376_bx : Blocks.field_150333_U;
				int slabMeta = slab == Blocks.field_150376_bx ? random.nextInt(6) : random.nextInt(8);
				// Factories turn a 2 for field_150333_U into 1 rather than 0.
				if (slab == Blocks.field_150333_U && slabMeta == 2)
					slabMeta = 1;

				// 15 is how far above yBase the roof layer lies.
				generateFactory(world, random, yBase, xStart, xEnd, zStart, zEnd, 15, slab, slabMeta,
						random.nextInt(6), ocean);
			}
			// try to generate tall factory building
			else if (chance < 0.75f) {
				int xStart = chunkX << 4;
				int xEnd = xStart + 15;
				int zStart = chunkZ << 4;
				int zEnd = zStart + 15;

				// 20% wooden slab beam, 80% stone slab beam
				Block slab = random.nextFloat() < 0.2f ? Blocks.field_150376_bx : Blocks.field_150333_U;
				int slabMeta = slab == Blocks.field_150376_bx ? random.nextInt(6) : random.nextInt(8);
				if (slab == Blocks.field_150333_U && slabMeta == 2)
					slabMeta = 1;

				// With 31 the factory gets a second band of edge stairs and brick halfway up,
				// because both are placed wherever (yEnd - y) is a multiple of 16.
				generateFactory(world, random, yBase, xStart, xEnd, zStart, zEnd, 31, slab, slabMeta,
						random.nextInt(6), ocean);
			}
			// try to generate skyscraper
			else if (chance < 0.8125f) {
				int xStart = chunkX << 4;
				int xEnd = xStart + 15;
				int zStart = chunkZ << 4;
				int zEnd = zStart + 15;

				// Skyscrapers always use field_150334_T for their bands, so only the 0..7 variant
				// is drawn, with 2 mapped to 0.
				int slabMeta = random.nextInt(8);
				if (slabMeta == 2)
					slabMeta = 0;

				// After 63 come the core wall variant 0..6, glass 0..15, carpet 0..15 and plank
				// 0..5.
				generateSkyscraper(world, random, yBase, xStart, xEnd, zStart, zEnd, 63, slabMeta,
						random.nextInt(7), random.nextInt(16), random.nextInt(16), random.nextInt(6), ocean);
			}
		}

	}

	/**
	 * Builds the crossing in the base chunk over six layers, yPos-2 to yPos+3, with no pillars
	 * below. The surface layer has a central square from local offset 2 to 13 on both axes. Four
	 * arms run out to the chunk edges between offsets 3 and 12, and sidewalk fills the leftover
	 * corner cells. Above the surface only the four posts at offsets 3 and 12 are placed.
	 */
	private void generateIntersection(World world, int yPos, int xStart, int xEnd, int zStart, int zEnd, int sidewalkMeta, Block filler, Block fence) {
		int yStart = yPos-2;
		int yEnd = yPos+3;

		for (int y = yStart; y <= yEnd; y++) {
			for (int x = xStart; x <= xEnd; x++) {
				for (int z = zStart; z <= zEnd; z++) {
					BlockPos blockPos = new BlockPos(x, y, z);

					// base layer
					if (y == yPos - 2) {
						world.func_175656_a(blockPos, Blocks.field_150347_e.func_176223_P());
					}
					// put road filler + sidewalk
					else if (y == yPos - 1) {
						// Tests like (x-3) % 16 == 0 pick a chunk-local offset. Java's remainder
						// keeps the sign of x, but a zero remainder still means divisible by 16.
						// Since xStart is a multiple of 16, these tests also work for negative
						// coordinates.
						if (x >= xStart+2 && x <= xEnd-2) {
							// inside the sidewalk border on both axes
							if (z >= zStart+2 && z <= zEnd-2) {
								// fence post corners
								if ((((x-3) % 16) == 0 || ((x-12) % 16) == 0) && (((z-3) % 16) == 0 || ((z-12) % 16) == 0)) {
									// The four post cells get the base-layer block instead of
									// road.
									world.func_175656_a(blockPos, Blocks.field_150347_e.func_176223_P());
								}
								// outer corners put filler
								else if ((((x-2) % 16) == 0 || ((x-13) % 16) == 0) && (((z-2) % 16) == 0 || ((z-13) % 16) == 0)) {
									// Only the four outermost corners of the square reach here,
									// e.g. local (2,2) and (13,13).
									world.func_175656_a(blockPos, filler.func_176223_P());
								}
								// not on the inner curb lines
								else if (((x-4) % 16) != 0 && ((x-11) % 16) != 0 && ((z-4) % 16) != 0 && ((z-11) % 16) != 0) {
									if ((((z-2) % 16) == 0 || ((z-13) % 16) == 0)
											&& (((x-3) % 16) == 0 || ((x-4) % 16) == 0 || ((x-11) % 16) == 0 || ((x-12) % 16) == 0)) {
										// In this z=2 or z=13 row, x can only be offset 3 or 12,
										// because 4 and 11 were excluded above. Offset 12 gives
										// facing 0 and offset 3 gives facing 1.
										int dir = 3;
										if (((x-12) % 16) == 0)
											dir = 0;
										else if (((x-3) % 16) == 0)
											dir = 1;
										else if (((z-2) % 16) == 0)
											dir = 2;
										world.func_175656_a(blockPos, Blocks.field_150390_bg.func_176203_a(dir));
									}
									else if ((((x-2) % 16) == 0 || ((x-13) % 16) == 0)
											&& (((z-3) % 16) == 0 || ((z-4) % 16) == 0 || ((z-11) % 16) == 0 || ((z-12) % 16) == 0)) {
										// Here z is offset 3 or 12 for the same reason: offset 12
										// gives facing 2, offset 3 gives facing 3.
										int dir = 3;
										if ((((z-4) % 16) == 0 || ((z-11) % 16) == 0) && ((x-13) % 16) == 0)
											dir = 0;
										else if ((((z-4) % 16) == 0 || ((z-11) % 16) == 0) && ((x-2) % 16) == 0)
											dir = 1;
										else if (((z-12) % 16) == 0)
											dir = 2;
										else if (((z-3) % 16) == 0)
											dir = 3;
										world.func_175656_a(blockPos, Blocks.field_150390_bg.func_176203_a(dir));
									}
									else {
										// Remaining cells get field_150333_U variant 3, the same
										// surface the road chunks use.
										world.func_175656_a(blockPos, Blocks.field_150333_U.func_176203_a(3));
									}
								}
								// inner curb near the corners
								else if ((x < xStart+5 && x > xStart+2 || x > xEnd-5 && x < xEnd-2)
										&& (z < zStart+5 && z > zStart+2 || z > zEnd-5 && z < zEnd-2)) {
									// Stairs on the inner curb lines at offsets 4 and 11, limited
									// to the 2x2 pockets beside each post. x offset 11 faces 0, x
									// offset 4 faces 1, otherwise z decides.
									int dir = 3;
									if (((x-11) % 16) == 0)
										dir = 0;
									else if (((x-4) % 16) == 0)
										dir = 1;
									else if (((z-11) % 16) == 0)
										dir = 2;
									world.func_175656_a(blockPos, Blocks.field_150390_bg.func_176203_a(dir));
								}
								// road surface
								else if (x != xStart+2 && x != xEnd-2 && z != zStart+2 && z != zEnd-2) {
									// Any cell off the square's edge rows at 2 and 13 is plain
									// road.
									world.func_175656_a(blockPos, Blocks.field_150333_U.func_176203_a(3));
								}
								// outer curb
								else {
									// Only edge-row cells lying on an inner curb line reach here;
									// e.g. local (2,4) gets facing 0 from x.
									int dir = 3;
									if (x == xStart+2)
										dir = 0;
									else if (x == xEnd-2)
										dir = 1;
									else if (z == zStart+2)
										dir = 2;
									world.func_175656_a(blockPos, Blocks.field_150390_bg.func_176203_a(dir));
								}
							}
							// road leaving along z
							else if (x >= xStart+3 && x <= xEnd-3) {
								// Arm leaving through the z edges: field_150370_cb at x offsets 3
								// and 12, with variant 1 at offset 3 and 0 at offset 12.
								if (((x-3) % 16) == 0 || ((x-12) % 16) == 0) {
									world.func_175656_a(blockPos,
											Blocks.field_150370_cb.func_176203_a(((x-3) % 16) == 0 ? 1 : 0));
								}
								// lane markings
								else if (((x-6) % 16) == 0 || ((x-9) % 16) == 0) {
									world.func_175656_a(blockPos, Blocks.field_150333_U.func_176203_a(7));
								}
								else {
									world.func_175656_a(blockPos, Blocks.field_150333_U.func_176203_a(3));
								}
							}
							else {
								// x offsets 2 and 13 on the z arms are outside the road and get
								// sidewalk.
								world.func_175656_a(blockPos, Blocks.field_150348_b.func_176203_a(sidewalkMeta));
							}
						}
						// road leaving along x
						else if (z >= zStart+3 && z <= zEnd-3) {
							// The x arm mirrors the z arm: z offset 12 gives variant 2 and offset
							// 3 gives 3.
							if (((z-3) % 16) == 0 || ((z-12) % 16) == 0) {
								world.func_175656_a(blockPos, Blocks.field_150370_cb.func_176203_a(((z-12) % 16) == 0 ? 2 : 3));
							}
							// lane markings
							else if (((z-6) % 16) == 0 || ((z-9) % 16) == 0) {
								world.func_175656_a(blockPos, Blocks.field_150333_U.func_176203_a(7));
							}
							else {
								world.func_175656_a(blockPos, Blocks.field_150333_U.func_176203_a(3));
							}
						}
						// place normal sidewalk
						else {
							// Reached by x offsets 0, 1, 14 and 15 with z outside 3..12, i.e. the
							// chunk's corners.
							world.func_175656_a(blockPos, Blocks.field_150348_b.func_176203_a(sidewalkMeta));
						}
					}
					// if y is greater than road layer
					else if (y >= yPos) {
						// fence posts at the corners
						if ((((x-3) % 16) == 0 || ((x-12) % 16) == 0) && (((z-3) % 16) == 0 || ((z-12) % 16) == 0)) {
							// Fence is stacked on all four layers, yPos to yPos+3, at each post.
							world.func_175656_a(blockPos, fence.func_176223_P());
						}
					}
				}
			}
		}

	}

	/**
	 * Lays one 16x16 straight segment: NORTH or SOUTH runs along z, any other facing along x.
	 * Layers below yPos-2 only get support pillars, yPos-2 is a full foundation and yPos-1 is the
	 * surface. yPos to yPos+2 hold posts, with a chance of a lamp on top.
	 */
	private void generateRoad(World world, Random rand, int yPos, int xStart, int xEnd,
			int zStart, int zEnd, EnumFacing facing, int sidewalkMeta, Block filler, Block fence, Block light) {
		// With yPos 63 the loop covers y 2 to 66, so pillars can reach 59 layers under the
		// foundation.
		int yStart = yPos-61;
		int yEnd = yPos+3;

		for (int y = yStart; y <= yEnd; y++) {
			for (int x = xStart; x <= xEnd; x++) {
				for (int z = zStart; z <= zEnd; z++) {
					BlockPos blockPos = new BlockPos(x, y, z);

					// pillar foundation for roads
					if (y < yPos - 2) {
						// Pillars are written only where the current material is field_151579_a or
						// passes either material test; other blocks are left in place.
						if (world.func_180495_p(blockPos).func_185904_a() == Material.field_151579_a
								|| world.func_180495_p(blockPos).func_185904_a().func_76224_d()
								|| world.func_180495_p(blockPos).func_185904_a().func_76222_j()) {

							// only generate pillars at points along the road
							if (facing == EnumFacing.NORTH || facing == EnumFacing.SOUTH) {
								// Pillars sit under the post rows, offsets 3 and 12 along the
								// road, at offsets 5, 6, 9 and 10 across it: eight columns per
								// segment.
								if (((z-3) % 16) == 0 || ((z-12) % 16) == 0) {
									if (((x-5) % 16) == 0 || ((x-6) % 16) == 0
											|| ((x-9) % 16) == 0 || ((x-10) % 16) == 0) {
										world.func_175656_a(blockPos, Blocks.field_150348_b.func_176203_a(sidewalkMeta));
									}
								}
							}
							else {
								if (((x-3) % 16) == 0 || ((x-12) % 16) == 0) {
									if (((z-5) % 16) == 0 || ((z-6) % 16) == 0
											|| ((z-9) % 16) == 0 || ((z-10) % 16) == 0) {
										world.func_175656_a(blockPos, Blocks.field_150348_b.func_176203_a(sidewalkMeta));
									}
								}
							}
						}
					}
					// foundation layer
					else if (y == yPos - 2) {
						world.func_175656_a(blockPos, Blocks.field_150347_e.func_176223_P());
					}
					// road layer
					else if (y == yPos - 1) {
						// road runs along z
						if (facing == EnumFacing.NORTH || facing == EnumFacing.SOUTH) {
							// Across a z road: offsets 0, 1, 14, 15 are sidewalk, 4 and 11 are
							// curb stairs, 5 to 10 are road surface, and 2, 3, 12, 13 are filler.
							// Stairs replace filler at offsets 3 and 12 on the chunk's first and
							// last z rows.
							if ((x % 16 == 0) || ((x-1) % 16 == 0) || ((x-14) % 16 == 0) || ((x-15) % 16 == 0)) {
								// if x is on sidewalk place sidewalk
								world.func_175656_a(blockPos, Blocks.field_150348_b.func_176203_a(sidewalkMeta));
							}
							// curb
							else if (((x-4) % 16) == 0 || ((x-11) % 16) == 0) {
								// The curb faces 1 at offset 4 and 0 at offset 11, overridden to 2
								// or 3 on the chunk's first and last z rows.
								int dir = ((x-4) % 16) == 0 ? 1 : 0;
								if (((z-0) % 16) == 0) {
									dir = 2;
								}
								else if (((z-15) % 16) == 0) {
									dir = 3;
								}
								world.func_175656_a(blockPos, Blocks.field_150390_bg.func_176203_a(dir));
							}
							else if (x > xStart+4 && x < xEnd-4) {
								// in center of x axis place asphalt
								world.func_175656_a(blockPos, Blocks.field_150333_U.func_176203_a(3));
							}
							else if ((((z-0) % 16) == 0 || ((z-15) % 16) == 0) && (((x-3) % 16) == 0 || ((x-12) % 16) == 0)) {
								world.func_175656_a(blockPos,
										Blocks.field_150390_bg.func_176203_a(((x-3) % 16) == 0 ? 1 : 0));
							}
							else {
								world.func_175656_a(blockPos, filler.func_176223_P());
							}
						}
						// road runs along x
						else {
							// Same layout with the axes swapped. Curb facing is 3 at z offset 4
							// and 2 at offset 11, overridden to 0 or 1 on the first and last x
							// rows.
							if ((z % 16 == 0) || ((z-1) % 16 == 0) || ((z-14) % 16 == 0) || ((z-15) % 16 == 0)) {
								// if z is on sidewalk place sidewalk
								world.func_175656_a(blockPos, Blocks.field_150348_b.func_176203_a(sidewalkMeta));
							}
							// curb
							else if (((z-4) % 16) == 0 || ((z-11) % 16) == 0) {
								int dir = ((z-4) % 16) == 0 ? 3 : 2;
								if (((x-0) % 16) == 0) {
									dir = 0;
								}
								else if (((x-15) % 16) == 0) {
									dir = 1;
								}
								world.func_175656_a(blockPos, Blocks.field_150390_bg.func_176203_a(dir));
							}
							else if (z > zStart+4 && z < zEnd-4) {
								world.func_175656_a(blockPos, Blocks.field_150333_U.func_176203_a(3));
							}
							else if ((((x-0) % 16) == 0 || ((x-15) % 16) == 0) && (((z-3) % 16) == 0 || ((z-12) % 16) == 0)) {
								world.func_175656_a(blockPos,
										Blocks.field_150390_bg.func_176203_a(((z-3) % 16) == 0 ? 3 : 2));
							}
							else {
								world.func_175656_a(blockPos, filler.func_176223_P());
							}
						}
					}
					// fence layer where fences on sidewalk
					else if (y >= yPos && y < yEnd) {
						// Posts stand on the four cells with both offsets 3 or 12, which lie in
						// the filler strip for either direction.
						if (((x-3) % 16) == 0 || ((x-12) % 16) == 0) {
							if (((z-3) % 16) == 0 || ((z-12) % 16) == 0) {
								// The top post layer, yPos+2, gets the lamp block with probability
								// 0.3, otherwise nothing is placed; the two layers below get
								// fence.
								if (y == (yEnd-1)) {
									if (rand.nextFloat() < 0.3f)
										world.func_175656_a(blockPos, light.func_176223_P());
								}
								else {
									world.func_175656_a(blockPos, fence.func_176223_P());
								}
							}
						}
					}
				}
			}
		}
	}

	/**
	 * Builds an office in one 8x8 quarter. It has corner pillars, a wall ring one block in from
	 * the quarter edge with glass or slab beams, plank floors every four layers and one ladder
	 * shaft. With yPos 63 the ground floor is 62 and the roof 78, giving floors at 62, 66, 70, 74
	 * and 78.
	 */
	private void generateOffice(World world, Random rand, int yPos, int xStart, int xEnd, int zStart, int zEnd,
			Block slab, int slabMeta, int glassMeta, int plankMeta) {
		int yStart = yPos-1;
		int yEnd = yPos+15;

		// Starts 60 layers under the ground floor, y 2 when yPos is 63.
		for (int y = yStart-60; y <= yEnd; y++) {
			for (int x = xStart; x <= xEnd; x++) {
				for (int z = zStart; z <= zEnd; z++) {
					BlockPos blockPos = new BlockPos(x, y, z);

					// foundation layer
					if (y < yStart) {
						// pillars under the wall corners
						if ((x == xStart + 1 || x == xEnd - 1) && (z == zStart + 1 || z == zEnd - 1)) {
							// One pillar under each corner of the wall ring, written only where
							// the material checks pass. It uses the shared static sidewalk variant
							// rather than a parameter.
							if (world.func_180495_p(blockPos).func_185904_a() == Material.field_151579_a
									|| world.func_180495_p(blockPos).func_185904_a().func_76224_d()
									|| world.func_180495_p(blockPos).func_185904_a().func_76222_j()) {
								world.func_175656_a(blockPos, Blocks.field_150348_b.func_176203_a(sidewalkMeta));
							}
						}
					}
					// building
					else {
						// entrance passages
						if (x == xStart + 3 || x == xStart + 4 || z == zStart + 3 || z == zStart + 4) {
							// leave the two layers above the floor open
							if (y == yStart + 1 || y == yStart + 2) {
								// Skips everything else for this position on the two layers above
								// the floor. Rows at offsets 3 and 4 on either axis thus cut open
								// passages through walls and interior.
								continue;
							}
							else if (y == yStart + 3 && (x == xStart || x == xEnd || z == zStart || z == zEnd)) {
								// On the outer ring at yStart+3, 4 | dir keeps the facing in the
								// low two bits. Local offsets 7 or 15 give 1, 0 or 8 give 0;
								// otherwise z offsets 7 or 15 give 3, and 2 is used for the rest.
								int dir = 2;
								if (((x-15) % 16) == 0 || ((x-7) % 16) == 0)
									dir = 1;
								else if ((x % 16) == 0 || ((x-8) % 16) == 0)
									dir = 0;
								else if (((z-15) % 16) == 0 || ((z-7) % 16) == 0)
									dir = 3;
								// upside-down stairs above the entrance
								world.func_175656_a(blockPos, Blocks.field_150390_bg.func_176203_a(4 | dir));
							}
						}

						// inside the outer wall
						if (x >= xStart+1 && x <= xEnd-1 && z >= zStart+1 && z <= zEnd-1) {
							// outer wall
							if (x == xStart+1 || x == xEnd-1 || z == zStart+1 || z == zEnd-1) {
								// place windows between floors but not on beam columns and corners
								if (!((yEnd-y) % 4 == 0) && (y >= yStart+4) && !(((x-6) % 16) == 0) && !(((x-9) % 16) == 0) &&
									!(((z-6) % 16) == 0) && !(((z-9) % 16) == 0) &&
									!((x == xStart+1 || x == xEnd-1) && (z == zStart+1 || z == zEnd-1))) {
									// Glass appears only on non-floor layers from yStart+5 up,
									// with probability 0.7, else nothing is placed. Corners, the 6
									// and 9 columns, floor layers and the lowest layers take the
									// double slab instead.
									if (rand.nextFloat() < 0.7f)
										world.func_175656_a(blockPos, Blocks.field_150399_cn.func_176203_a(glassMeta));
								}
								// else place double slab beams
								else {
									// field_150333_U selects field_150334_T and any other slab
									// selects field_150373_bw, both with slabMeta.
									if (slab == Blocks.field_150333_U)
										world.func_175656_a(blockPos, Blocks.field_150334_T.func_176203_a(slabMeta));
									else
										world.func_175656_a(blockPos, Blocks.field_150373_bw.func_176203_a(slabMeta));
								}
							}
							// interior
							if (x >= xStart+2 && x <= xEnd-2 && z >= zStart+2 && z <= zEnd-2) {
								// The ground floor is solid planks across the 4x4 interior.
								if (y == yStart) {
									world.func_175656_a(blockPos,
											Blocks.field_150344_f.func_176203_a(plankMeta));
								}
								// ladder columns
								else if ((((x-5) % 16) == 0 || ((x-10) % 16) == 0) && (((z-5) % 16) == 0 || ((z-10) % 16) == 0)) {
									// Offsets 5 and 10 each fall inside exactly one quarter's
									// interior, so every office has one ladder column, meta 3 at z
									// offset 10 and 2 otherwise. This test comes before the floor
									// test, so the ladder passes through every floor.
									world.func_175656_a(blockPos,
											Blocks.field_150468_ap.func_176203_a(((z-10) % 16) == 0 ? 3 : 2));
								}
								// floor layers
								else if ((yEnd-y) % 4 == 0) {
									// The single floor cell at x offset 4 or 11 and z offset 3 or
									// 12 gets field_150321_G half the time and is left empty
									// otherwise.
									if ((((x-4) % 16) == 0 || ((x-11) % 16) == 0) && (((z-3) % 16) == 0 || ((z-12) % 16) == 0)) {
										if (rand.nextFloat() < 0.5f)
											world.func_175656_a(blockPos, Blocks.field_150321_G.func_176223_P());
									}
									else {
										world.func_175656_a(blockPos,
												Blocks.field_150344_f.func_176203_a(plankMeta));
									}
								}
								// layer just below a floor (excluding end layer)
								else if (y != yEnd && y > yStart+1 && (((yEnd+1) - y) % 4) == 0) {
									// Matches the layer one above each upper floor, e.g. 67, 71
									// and 75 for yEnd 78, and puts planks at the same cell as the
									// floor gap.
									if (((x-4) % 16) == 0 || ((x-11) % 16) == 0) {
										if (((z-3) % 16) == 0 || ((z-12) % 16) == 0) {
											world.func_175656_a(blockPos,
													Blocks.field_150344_f.func_176203_a(plankMeta));
										}
									}
								}
							}
						}
					}
				}
			}
		}
	}

	/**
	 * Builds a full-chunk factory whose roof is maxHeight layers above yPos. It has edge stairs
	 * and brick bands, an outer wall at offsets 1 and 14, an inner wall of windows and beams at 2
	 * and 13, and plank floors every four layers with two ladders. On yStart+1 and yStart+2
	 * nothing is placed on rows at offsets 7 and 8, which leaves a two-wide cross open through the
	 * building.
	 */
	private void generateFactory(World world, Random rand, int yPos, int xStart, int xEnd, int zStart, int zEnd,
			int maxHeight, Block slab, int slabMeta, int plankMeta, boolean ocean) {
		int yStart = yPos-1;
		// With yPos 63 and maxHeight 15 the floor is 62 and the roof 78; with 31 the roof is 94.
		int yEnd = yPos+maxHeight;

		for (int y = yStart-60; y <= yEnd; y++) {
			for (int x = xStart; x <= xEnd; x++) {
				for (int z = zStart; z <= zEnd; z++) {
					BlockPos blockPos = new BlockPos(x, y, z);

					// pillar foundations under the wall corners
					if (y < yStart) {
						if ((x == xStart + 1 || x == xEnd - 1) && (z == zStart + 1 || z == zEnd - 1)) {
							if (world.func_180495_p(blockPos).func_185904_a() == Material.field_151579_a
									|| world.func_180495_p(blockPos).func_185904_a().func_76224_d()
									|| world.func_180495_p(blockPos).func_185904_a().func_76222_j()) {
								world.func_175656_a(blockPos, Blocks.field_150348_b.func_176203_a(sidewalkMeta));
							}
						}
					}
					// leave the entrance passages open on the two layers above the floor
					else if (!((y == yStart + 1) || (y == yStart + 2)) || (
							(!((x-7) % 16 == 0) && !((x-8) % 16 == 0)) && (!((z-7) % 16 == 0) && !((z-8) % 16 == 0)))) {
						// upside-down stairs along the outer edge on top layers and above the corner entrances
						if (((x % 16) == 0 || ((x-15) % 16) == 0 || (z % 16) == 0 || ((z-15) % 16) == 0)
								&& ((((yEnd-y) % 16) == 0 && y != yStart)
								|| (y == yStart+4 && (x < xStart+3 || x > xEnd-3) && (z < zStart+3 || z > zEnd-3)))) {
							// Upside-down stairs go on the chunk's outer ring at the roof and
							// every 16 layers below it, but not at the floor. They also go at
							// yStart+4 within three of each corner. Facing is 1 at x offset 15, 0
							// at x offset 0, 3 at z offset 15, else 2.
							int dir = 2;
							if (((x-15) % 16) == 0)
								dir = 1;
							else if ((x % 16) == 0)
								dir = 0;
							else if (((z-15) % 16) == 0)
								dir = 3;
							world.func_175656_a(blockPos, Blocks.field_150390_bg.func_176203_a(4 | dir));
						}

						// inside the outer edge
						if (!(x == xStart) && !(x == xEnd) && !(z == zStart) && !(z == zEnd)) {
							// outer wall
							if (((x-1) % 16 == 0) || ((x-14) % 16 == 0) || ((z-1) % 16 == 0) || ((z-14) % 16 == 0)) {
								// brick on the top layer and at the corners
								if ((((yEnd-y) % 16) == 0) && y != yStart || (((x-1) % 16 == 0) || ((x-2) % 16 == 0) || ((x-13) % 16 == 0) || ((x-14) % 16 == 0)) && (((z-1) % 16 == 0) || ((z-2) % 16 == 0) || ((z-13) % 16 == 0) || ((z-14) % 16 == 0))) {
									// Brick field_150417_aV takes variant 1 or 2 with probability
									// 0.2 each, otherwise 0. It fills the roof bands and, at every
									// height, the 2x2 corners of the wall ring.
									float chance = rand.nextFloat();
									world.func_175656_a(blockPos, Blocks.field_150417_aV.func_176203_a(
											chance < 0.2f ? 1 : chance < 0.4f ? 2 : 0));
								}
								// top slabs on floor layers
								else if (((yEnd-y) % 4) == 0 && y != yStart) {
									// Other floor layers on the outer ring get the chosen slab
									// with 8 or'd into its variant; between floors that ring is
									// left as is.
									world.func_175656_a(blockPos, slab.func_176203_a(8 | slabMeta));
								}
							}

							// inner wall
							if (!(x == xStart + 1) && !(x == xEnd - 1) && !(z == zStart + 1) && !(z == zEnd - 1)) {
								// Inner wall at offsets 2 and 13.
								if (((x-2) % 16) == 0 || ((x-13) % 16) == 0 || ((z-2) % 16) == 0 || ((z-13) % 16) == 0) {
									// windows between floors
									if (y > yStart+4 && ((yEnd-y) % 4) != 0 && (((x-3) % 16) == 0 || ((x-4) % 16) == 0 || ((x-7) % 16) == 0 || ((x-8) % 16) == 0 || ((x-11) % 16) == 0 || ((x-12) % 16) == 0 ||
										((z-3) % 16) == 0 || ((z-4) % 16) == 0 || ((z-7) % 16) == 0 || ((z-8) % 16) == 0 || ((z-11) % 16) == 0 || ((z-12) % 16) == 0)) {
										// Window cells are at offsets 3, 4, 7, 8, 11 and 12 along
										// the wall, above yStart+4 and off floor layers. They get
										// field_150410_aZ with probability 0.8, else nothing.
										if (rand.nextFloat() < 0.8f)
											world.func_175656_a(blockPos, Blocks.field_150410_aZ.func_176223_P());
									}
									// else place double slab beam on inner wall
									else {
										if (slab == Blocks.field_150333_U)
											world.func_175656_a(blockPos, Blocks.field_150334_T.func_176203_a(slabMeta));
										else
											world.func_175656_a(blockPos, Blocks.field_150373_bw.func_176203_a(slabMeta));
									}
								}

								// interior
								if (!(x == xStart + 2) && !(x == xEnd - 2) && !(z == zStart + 2) && !(z == zEnd - 2)) {
									// if y is bottom room put normal floor
									if (y == yStart) {
										// The interior spans offsets 3 to 12; the ground floor
										// fills all of it, including the ladder cells.
										world.func_175656_a(blockPos,
												Blocks.field_150344_f.func_176203_a(plankMeta));
									}
									else if (x != xStart + 6 && x != xEnd - 6 || z != zStart + 3) {
										// floor layers
										if ((((yEnd-y) % 4) == 0) && (x != xStart + 6 && x != xEnd - 6 || z != zStart + 3)) {
											// Four floor cells at offsets 4 and 11 on both axes
											// each get field_150321_G half the time and are left
											// empty otherwise.
											if ((((x-4) % 16) == 0 || ((x-11) % 16) == 0) && (((z-4) % 16) == 0 || ((z-11) % 16) == 0)) {
												if (rand.nextFloat() < 0.5f)
													world.func_175656_a(blockPos, Blocks.field_150321_G.func_176223_P());
											}
											else {
												world.func_175656_a(blockPos,
														Blocks.field_150344_f.func_176203_a(plankMeta));
											}
										}
										// layer just below a floor (excluding end layer)
										else if (y != yEnd && y > yStart + 1 && (((yEnd + 1) - y) % 4) == 0
												&& (((x - 4) % 16) == 0 || ((x - 11) % 16) == 0)
												&& (((z - 4) % 16) == 0 || ((z - 11) % 16) == 0)) {
											// On the layer above each floor, at those same four
											// cells, one roll decides the block. A chest comes
											// below 0.0125, a Skeleton spawner below 0.015 and a
											// Zombie spawner below 0.0175. Otherwise
											// field_150462_ai is placed, so 98.25% of those cells
											// get it.
											float chance = rand.nextFloat();
											// small chance of a chest with a coin pouch
											if (chance < 0.0125f) {
												world.func_175656_a(blockPos, Blocks.field_150486_ae.func_176223_P());
												ItemStack coinPouch = new ItemStack(CitiesMod.coinPouch);
												// The pouch gets nextInt(401) + 100, a value from
												// 100 to 500, via func_82841_c. It is then put into
												// slot 13 of the chest just placed.
												coinPouch.func_82841_c(rand.nextInt(401) + 100);
												((IInventory) world.func_175625_s(blockPos)).func_70299_a(13,
														coinPouch);
											}
											// small chance of a spawner, replaced in ocean cities
											else if (chance < 0.015f) {
												// In ocean cities both spawner cases place
												// field_150360_v instead.
												if (ocean) {
													world.func_175656_a(blockPos,
															Blocks.field_150360_v.func_176223_P());
												}
												else {
													world.func_175656_a(blockPos, Blocks.field_150474_ac.func_176223_P());
													((TileEntityMobSpawner)world.func_175625_s(blockPos)).func_145881_a().func_98272_a("Skeleton");
												}
											}
											else if (chance < 0.0175f) {
												if (ocean) {
													world.func_175656_a(blockPos,
															Blocks.field_150360_v.func_176223_P());
												}
												else {
													world.func_175656_a(blockPos, Blocks.field_150474_ac.func_176223_P());
													((TileEntityMobSpawner)world.func_175625_s(blockPos)).func_145881_a().func_98272_a("Zombie");
												}
											}
											else
												world.func_175656_a(blockPos,
														Blocks.field_150462_ai.func_176223_P());
										}
									}
									// ladder
									else {
										// Cells at x offset 6 or 9 with z offset 3 end up here on
										// every layer above the ground floor, giving two ladder
										// columns with meta 3.
										world.func_175656_a(blockPos, Blocks.field_150468_ap.func_176203_a(3));
									}
								}
							}
						}
					}
				}
			}
		}

	}

	/**
	 * Builds a 14x14 tower on the chunk. It has corner columns of field_150339_S, glass walls with
	 * a slab band every 16 layers, floors every four layers outside a 6x6 core of field_150348_b,
	 * and a core with its own floors, carpet and ladder. As in the factory, a two-layer cross at
	 * offsets 7 and 8 is left open at the bottom.
	 */
	private void generateSkyscraper(World world, Random rand, int yPos, int xStart, int xEnd, int zStart, int zEnd,
			int maxHeight, int slabMeta, int stoneMeta, int glassMeta, int carpetMeta, int plankMeta, boolean ocean) {
		int yStart = yPos-1;
		// maxHeight is 63 from generate, so with yPos 63 the floor is 62 and the roof 126. Floor
		// layers fall at 62, 66, ... 126, and slab bands at 62, 78, 94, 110 and 126.
		int yEnd = yPos+maxHeight;

		for (int y = yStart-60; y <= yEnd; y++) {
			// Loops start and end one block in, so offsets 0 and 15 are never written; the outer
			// wall stands at 1 and 14.
			for (int x = xStart+1; x <= xEnd-1; x++) {
				for (int z = zStart+1; z <= zEnd-1; z++) {
					BlockPos blockPos = new BlockPos(x, y, z);

					// pillar foundations under the wall corners
					if (y < yStart) {
						if ((x == xStart + 1 || x == xEnd - 1) && (z == zStart + 1 || z == zEnd - 1)) {
							if (world.func_180495_p(blockPos).func_185904_a() == Material.field_151579_a
									|| world.func_180495_p(blockPos).func_185904_a().func_76224_d()
									|| world.func_180495_p(blockPos).func_185904_a().func_76222_j()) {
								world.func_175656_a(blockPos, Blocks.field_150348_b.func_176203_a(sidewalkMeta));
							}
						}
					}
					// leave the entrance passages open on the two layers above the floor
					else if (!((y == yStart + 1) || (y == yStart + 2)) || (
							(!((x-7) % 16 == 0) && !((x-8) % 16 == 0)) && (!((z-7) % 16 == 0) && !((z-8) % 16 == 0)))) {
						// outer wall
						if ((((x-1) % 16) == 0 || ((x-14) % 16) == 0 || (((z-1) % 16) == 0 || ((z-14) % 16) == 0))) {
							// corner columns
							if ((((x-1) % 16) == 0 || ((x-14) % 16) == 0) && (((z-1) % 16) == 0 || ((z-14) % 16) == 0)) {
								world.func_175656_a(blockPos, Blocks.field_150339_S.func_176223_P());
							}
							else {
								// double slab band every 16 layers
								if ((((yEnd-y) % 16) == 0)) {
									// Bands use field_150334_T with slabMeta; the band at yStart
									// puts slabs instead of glass at the foot of the wall.
									world.func_175656_a(blockPos, Blocks.field_150334_T.func_176203_a(slabMeta));
								}
								// else place windows
								else {
									// Other wall layers get glass with probability 0.8, else
									// nothing.
									if (rand.nextFloat() < 0.8f)
										world.func_175656_a(blockPos, Blocks.field_150399_cn.func_176203_a(glassMeta));
								}
							}
						}

						// interior
						if (!(x == xStart + 1) && !(x == xEnd - 1) && !(z == zStart + 1) && !(z == zEnd - 1)) {
							if (y == yStart) {
								world.func_175656_a(blockPos, Blocks.field_150344_f.func_176203_a(plankMeta));
							}
							else {
								// floor layers
								if (((yEnd-y) % 4) == 0) {
									// Floor gaps at offsets 3 and 12 on both axes, each
									// field_150321_G half the time.
									if ((((x-3) % 16) == 0 || ((x-12) % 16) == 0) && (((z-3) % 16) == 0 || ((z-12) % 16) == 0)) {
										if (rand.nextFloat() < 0.5f)
											world.func_175656_a(blockPos, Blocks.field_150321_G.func_176223_P());
									}
									// floor only outside of the core
									else if (x < xStart + 5 || x > xEnd - 5 || z < zStart + 5 || z > zEnd - 5) {
										// Outside the core means an offset below 5 or above 10 on
										// either axis; the core gets its own floors below.
										world.func_175656_a(blockPos,
												Blocks.field_150344_f.func_176203_a(plankMeta));
									}
								}
								// layer just below a floor (excluding end layer)
								else if (!(y == yEnd) && y > yStart + 1 && (((yEnd + 1) - y) % 4) == 0) {
									if ((((x-3) % 16) == 0 || ((x-12) % 16) == 0) && (((z-3) % 16) == 0 || ((z-12) % 16) == 0)) {
										// Same kind of roll as the factory with other cut points.
										// A chest comes below 0.0125, a CaveSpider spawner up to
										// 0.0175 and a Skeleton spawner up to 0.025. Otherwise
										// field_150342_X is placed, for 97.5% of the four cells.
										float chance = rand.nextFloat();
										// small chance of a chest with a coin pouch
										if (chance < 0.0125f) {
											world.func_175656_a(blockPos, Blocks.field_150486_ae.func_176223_P());
											ItemStack coinPouch = new ItemStack(CitiesMod.coinPouch);
											// Pouch value is 200 to 1000 here.
											coinPouch.func_82841_c(rand.nextInt(801) + 200);
											((IInventory) world.func_175625_s(blockPos)).func_70299_a(13,
													coinPouch);
										}
										// small chance of a spawner, replaced in ocean cities
										else if (chance < 0.0175f) {
											if (ocean) {
												world.func_175656_a(blockPos,
														Blocks.field_150360_v.func_176223_P());
											}
											else {
												world.func_175656_a(blockPos, Blocks.field_150474_ac.func_176223_P());
												((TileEntityMobSpawner)world.func_175625_s(blockPos)).func_145881_a().func_98272_a("CaveSpider");
											}
										}
										else if (chance < 0.025f) {
											if (ocean) {
												world.func_175656_a(blockPos,
														Blocks.field_150360_v.func_176223_P());
											}
											else {
												world.func_175656_a(blockPos, Blocks.field_150474_ac.func_176223_P());
												((TileEntityMobSpawner)world.func_175625_s(blockPos)).func_145881_a().func_98272_a("Skeleton");
											}
										}
										else
											world.func_175656_a(blockPos,
													Blocks.field_150342_X.func_176223_P());
									}
									// carpet outside of the core
									else if ((x < xStart + 5 || x > xEnd - 5 || z < zStart + 5 || z > zEnd - 5)
											&& rand.nextFloat() < 0.9f)
										world.func_175656_a(blockPos, Blocks.field_150404_cg.func_176203_a(carpetMeta));
								}

								// core
								if (x >= xStart+5 && x <= xEnd-5 && z >= zStart+5 && z <= zEnd-5) {
									// core walls, with openings in the x walls on the two layers below each floor
									if (((((yEnd+1) - y) % 4) != 0 && (((yEnd+2) - y) % 4) != 0
											|| ((x-5) % 16) != 0 && ((x-10) % 16) != 0
											|| ((z-7) % 16) != 0 && ((z-8) % 16) != 0)
											&& (((x-5) % 16 == 0) || ((x-10) % 16 == 0) || ((z-5) % 16 == 0) || ((z-10) % 16 == 0))) {
										// Core walls stand at offsets 5 and 10. The walls at x
										// offsets 5 and 10 are left open at z offsets 7 and 8
										// wherever ((yEnd+1)-y) or ((yEnd+2)-y) is a multiple of
										// 4. With yEnd 126 that is y 63 and 64, 67 and 68, and so
										// on: the first two layers above each floor.
										world.func_175656_a(blockPos, Blocks.field_150348_b.func_176203_a(stoneMeta));
									}

									// inside the core walls
									if (x >= xStart+6 && x <= xEnd-6 && z >= zStart+6 && z <= zEnd-6) {
										// floor layers except at the ladder
										if (((yEnd-y) % 4) == 0 && !(((x == xStart+6) || (x == xEnd-6)) && (z == zStart+6))) {
											// The core floor covers offsets 6 to 9 except the
											// ladder cells (6,6) and (9,6); the cell (8,8) gets
											// field_150321_G half the time and is left empty
											// otherwise.
											if ((((z-8) % 16) == 0) && (((x-8) % 16) == 0)) {
												if (rand.nextFloat() < 0.5f)
													world.func_175656_a(blockPos, Blocks.field_150321_G.func_176223_P());
											}
											else
												world.func_175656_a(blockPos, Blocks.field_150344_f.func_176203_a(plankMeta));
										}
										// carpet in the center below each floor
										else if (y != yStart + 1 && ((yEnd + 1) - y) % 4 == 0
												&& (((z-7) % 16) == 0 || ((z-8) % 16) == 0)
												&& (((x-7) % 16) == 0 || ((x-8) % 16) == 0)) {
											// Carpet covers the 2x2 at offsets 7 and 8 with
											// probability 0.9 per cell, on the layer above each
											// floor but not the ground floor.
											if (rand.nextFloat() < 0.9f)
												world.func_175656_a(blockPos, Blocks.field_150404_cg.func_176203_a(carpetMeta));
										}
										// ladder
										else if (((x == xStart+6) || (x == xEnd-6)) && (z == zStart+6)) {
											// Floor layers skip these cells, so the two ladders
											// with meta 3 run unbroken from yStart+1 to the roof.
											world.func_175656_a(blockPos, Blocks.field_150468_ap.func_176203_a(3));
										}
									}
								}
							}
						}
					}
				}
			}
		}

	}

}
