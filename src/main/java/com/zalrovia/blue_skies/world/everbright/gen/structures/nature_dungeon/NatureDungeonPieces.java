/*
 * Builds a five-level dungeon out of templates and procedural pieces. assemble creates floor 1
 * first, then hands each floor's exit cell to the next floor as its entry cell, so the floors must
 * be built in order. Each Floor fills a 5x5 grid of Room records in its constructor: it carves a
 * main path, joins the other cells to it, picks a template and rotation for each cell from its
 * open sides, and marks a key room. addPieces and addWalls then turn that grid into Piece
 * instances. Piece swaps blocks and fills data markers as templates are placed, while the stone
 * fill, air bubble and garden pieces place blocks directly.
 */
package com.zalrovia.blue_skies.world.everbright.gen.structures.nature_dungeon;

import com.google.common.collect.ImmutableList;
import com.zalrovia.blue_skies.BlueSkies;
import com.zalrovia.blue_skies.block_entity.KeystoneBlockEntity;
import com.zalrovia.blue_skies.blocks.dungeon.PoisonKeystoneBlock;
import com.zalrovia.blue_skies.blocks.natural.FruitLeavesBlock;
import com.zalrovia.blue_skies.data.providers.SkiesLootProv;
import com.zalrovia.blue_skies.registries.SkiesBlocks;
import com.zalrovia.blue_skies.registries.SkiesEntityTypes;
import com.zalrovia.blue_skies.registries.SkiesStructures;
import com.zalrovia.blue_skies.util.GeometryHelper;
import com.zalrovia.blue_skies.util.MLSimplexNoise;
import com.zalrovia.blue_skies.util.StringUtil;
import com.zalrovia.blue_skies.world.util.structure_processors.VinesProcessor;
import com.zalrovia.structure_gel.api.structure.GelTemplateStructurePiece;
import com.zalrovia.structure_gel.api.structure.processor.RandomBlockSwapProcessor;
import com.zalrovia.structure_gel.api.structure.processor.RemoveGelStructureProcessor;
import com.mojang.datafixers.util.Pair;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Random;
import java.util.stream.Collectors;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Vec3i;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.LevelHeightAccessor;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.StructureFeatureManager;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.LeavesBlock;
import net.minecraft.world.level.block.RotatedPillarBlock;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.RandomizableContainerBlockEntity;
import net.minecraft.world.level.block.entity.SpawnerBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.structure.BoundingBox;
import net.minecraft.world.level.levelgen.structure.StructurePiece;
import net.minecraft.world.level.levelgen.structure.pieces.StructurePieceSerializationContext;
import net.minecraft.world.level.levelgen.structure.pieces.StructurePiecesBuilder;
import net.minecraft.world.level.levelgen.structure.templatesystem.BlockIgnoreProcessor;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureManager;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructurePlaceSettings;
import net.minecraft.world.level.levelgen.synth.SimplexNoise;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Holds the template tables and shared constants, and assemble, the single entry point that adds
 * every piece of one dungeon to a StructurePiecesBuilder.
 */
public class NatureDungeonPieces
{

	/**
	 * Hallway templates. assemble gives hallway_9 to floor 1, hallway_7 to floor 2, hallway_8 to
	 * floor 3 and hallway_6 to floor 4.
	 */
	private static final ResourceLocation HALL_6 = locatePiece("hallways/hallway_6");
	private static final ResourceLocation HALL_7 = locatePiece("hallways/hallway_7");
	private static final ResourceLocation HALL_8 = locatePiece("hallways/hallway_8");
	private static final ResourceLocation HALL_9 = locatePiece("hallways/hallway_9");

	/**
	 * The width argument here only forms part of the template names, and it matches the room width
	 * assemble passes for the same floor (20, 20, 18, 18). Floor 1 has 3 variations per connection
	 * type; the other floors have 4.
	 */
	private static final Map<Room.ConnectionType, List<ResourceLocation>> floor1Map = makeFloorMap(1, 20, 3);
	/**
	 * Each entry map has one template per connection type, because the entry cell is built from
	 * its own template set.
	 */
	private static final Map<Room.ConnectionType, List<ResourceLocation>> floor1EntryMap = makeEntryMap(1, 1);
	/**
	 * Twelve inside templates that only FirstFloor uses, laid over its ordinary rooms.
	 */
	private static final List<ResourceLocation> floor1Layers = makeFloorLayer(1, 12);

	private static final Map<Room.ConnectionType, List<ResourceLocation>> floor2Map = makeFloorMap(2, 20, 4);
	private static final Map<Room.ConnectionType, List<ResourceLocation>> floor2EntryMap = makeEntryMap(2, 1);

	private static final Map<Room.ConnectionType, List<ResourceLocation>> floor3Map = makeFloorMap(3, 18, 4);
	private static final Map<Room.ConnectionType, List<ResourceLocation>> floor3EntryMap = makeEntryMap(3, 1);

	private static final Map<Room.ConnectionType, List<ResourceLocation>> floor4Map = makeFloorMap(4, 18, 4);
	private static final Map<Room.ConnectionType, List<ResourceLocation>> floor4EntryMap = makeEntryMap(4, 1);

	/**
	 * The boss hallway and boss room are placed once, on top of floor 4, by BossFloor.
	 */
	private static final ResourceLocation BOSS_HALL = locatePiece("boss/hallway");
	private static final ResourceLocation BOSS_ROOM = locatePiece("boss/boss_room");

	/**
	 * Replaces floor 1's middle wall segment on whichever side holds the entry cell.
	 */
	private static final ResourceLocation WALL_ENTRY = locatePiece("wall/floor_1_entry");

	/**
	 * One wall set per floor, each naming that floor's room, hall and corner wall templates.
	 */
	private static final Wall WALL_1 = new Wall(1);
	private static final Wall WALL_2 = new Wall(2);
	private static final Wall WALL_3 = new Wall(3);
	private static final Wall WALL_4 = new Wall(4);

	/**
	 * The single stair template, which FirstFloor.addStairs repeats down the slope outside the
	 * entry.
	 */
	private static final ResourceLocation STAIRS = locatePiece("entry_stairs");

	/**
	 * Builds one template list for every ConnectionType, including EXIT, so roomOptions.get never
	 * returns null in Floor.init. For example, makeFloorMap(2, 20, 4) gives
	 * "exits/floor_2/exit_20_0" and four "rooms/floor_2/room_20_<type>_0..3" names per other type,
	 * where <type> is the ConnectionType's toString form.
	 */
	private static Map<Room.ConnectionType, List<ResourceLocation>> makeFloorMap(int floor, int width, int variations)
	{
		Map<Room.ConnectionType, List<ResourceLocation>> map = new HashMap<>();

		for (Room.ConnectionType type : Room.ConnectionType.values())
		{
			List<ResourceLocation> pieces = new ArrayList<>();

			switch (type)
			{
			// The exit has exactly one template, whatever the variations count.
			case EXIT:
				pieces.add(locatePiece(String.format("exits/floor_%d/exit_%d_0", floor, width)));
				break;
			default:
				for (int i = 0; i < variations; i++)
				{
					pieces.add(locatePiece(String.format("rooms/floor_%d/room_%d_%s_%d", floor, width, type.toString(), i)));
				}
				break;
			}

			map.put(type, pieces);
		}

		return map;
	}

	/**
	 * EXIT is left out of this map. This works because Floor.init tests for the exit cell before
	 * it reads entryOptions, and the exit cell can never equal the entry cell.
	 */
	private static Map<Room.ConnectionType, List<ResourceLocation>> makeEntryMap(int floor, int variations)
	{
		Map<Room.ConnectionType, List<ResourceLocation>> map = new HashMap<>();

		for (Room.ConnectionType type : new Room.ConnectionType[] { Room.ConnectionType.CROSS, Room.ConnectionType.T, Room.ConnectionType.L, Room.ConnectionType.I, Room.ConnectionType.END })
		{
			List<ResourceLocation> pieces = new ArrayList<>();

			for (int i = 0; i < variations; i++)
			{
				pieces.add(locatePiece(String.format("entry/floor_%d/entry_%s_%d", floor, type.toString(), i)));
			}

			map.put(type, pieces);
		}

		return map;
	}

	/**
	 * Returns rooms names, "rooms/floor_<floor>/inside_0" up to inside_<rooms-1>.
	 */
	private static List<ResourceLocation> makeFloorLayer(int floor, int rooms)
	{
		List<ResourceLocation> list = new ArrayList<>();

		for (int i = 0; i < rooms; i++)
		{
			list.add(locatePiece(String.format("rooms/floor_%d/inside_%d", floor, i)));
		}

		return list;
	}

	/**
	 * Every template name in this file goes through this prefix under the mod's namespace.
	 */
	public static ResourceLocation locatePiece(String path)
	{
		return BlueSkies.locate("dungeons/everbright/nature/" + path);
	}

	/**
	 * Positions are fixed offsets from worldPos. Each floor sits 15 blocks above the one below it
	 * and is inset (4, 7, 11) so that it stays centred over the smaller footprint. The pieces are
	 * added in this order: the bubble, the fills and the garden first, then rooms from the boss
	 * floor down to floor 1, then walls from floor 1 up.
	 */
	public static void assemble(StructureManager templateManager, BlockPos worldPos, Rotation rotation, StructurePiecesBuilder pieces, Random rand, ChunkGenerator chunkGen, LevelHeightAccessor level)
	{
		// Room width and hall length for each floor. They set both the grid spacing and the stone
		// footprint, so they must stay in step with the widths baked into the template names
		// above.
		final int f1_room = 20;
		final int f1_hall = 9;
		final int f2_room = 20;
		final int f2_hall = 7;
		final int f3_room = 18;
		final int f3_hall = 8;
		final int f4_room = 18;
		final int f4_hall = 6;

		// Floor 1's footprint is 20*5 + 9*4 = 136 blocks across, so shifting by -67 puts the
		// incoming position one block short of its centre at 68.
		worldPos = worldPos.m_142082_(-67, 0, -67);

		// Floor 1's entry is drawn from the four edge midpoints. Each later floor's entry is the
		// previous floor's exitPos, so these constructors must run in this order.
		FirstFloor floor1 = new FirstFloor(1, f1_room, f1_hall, Floor.potentialExits.get(rand.nextInt(Floor.potentialExits.size())), worldPos, rand, HALL_9, floor1Map, floor1EntryMap, floor1Layers, WALL_1);
		Floor floor2 = new Floor(2, f2_room, f2_hall, floor1.exitPos, worldPos.m_142082_(4, 15, 4), rand, HALL_7, floor2Map, floor2EntryMap, WALL_2);
		Floor floor3 = new Floor(3, f3_room, f3_hall, floor2.exitPos, worldPos.m_142082_(7, 30, 7), rand, HALL_8, floor3Map, floor3EntryMap, WALL_3);
		Floor floor4 = new Floor(4, f4_room, f4_hall, floor3.exitPos, worldPos.m_142082_(11, 45, 11), rand, HALL_6, floor4Map, floor4EntryMap, WALL_4);
		// The boss floor only needs floor 4's exit cell, which decides which way the boss room and
		// its hallway face.
		BossFloor bossFloor = new BossFloor(floor4.exitPos, worldPos.m_142082_(52, 60, 52), rand);

		int fillHeight = 14;
		// Stone footprints: floor 1 is 136, floor 2 is 128, floor 3 is 122 and floor 4 is 114.
		// Each one equals roomWidth*5 + hallLength*4, the same width that addWalls computes.
		int f1_stone = f1_room * 5 + f1_hall * 4;
		int f2_stone = f2_room * 5 + f2_hall * 4;
		int f3_stone = f3_room * 5 + f3_hall * 4;
		int f4_stone = f4_room * 5 + f4_hall * 4;

		// The bubble centre starts at the middle of floor 1, 7 blocks up (68, 7, 68), and moves 68
		// + 5 = 73 blocks toward the entry side, just past the 136-wide footprint.
		pieces.m_142679_(new AirBubblePiece(worldPos.m_142082_(f1_stone / 2, 7, f1_stone / 2).m_5484_(floor1.getEntryDir(), f1_stone / 2 + 5)));
		// Type-0 fills are solid blocks of stone around each floor. Floor 4's fill is 3 lower, so
		// its top at 45 + 11 = 56 is where the garden starts.
		pieces.m_142679_(new StoneFillPiece(worldPos, new BlockPos(f1_stone, fillHeight, f1_stone), 0));
		pieces.m_142679_(new StoneFillPiece(worldPos.m_142082_(4, 15, 4), new BlockPos(f2_stone, fillHeight, f2_stone), 0));
		pieces.m_142679_(new StoneFillPiece(worldPos.m_142082_(7, 30, 7), new BlockPos(f3_stone, fillHeight, f3_stone), 0));
		pieces.m_142679_(new StoneFillPiece(worldPos.m_142082_(11, 45, 11), new BlockPos(f4_stone, fillHeight - 3, f4_stone), 0));
		// This type-1 fill is a single layer one block below floor 1, reaching 5 blocks past the
		// footprint on the low side and 4 past it on the high side.
		pieces.m_142679_(new StoneFillPiece(worldPos.m_142082_(-5, -1, -5), new BlockPos(f1_stone + 9, 0, f1_stone + 9), 1));

		// The garden is 114 wide at offset (11, 11), the same as floor 4's fill, so it covers that
		// floor's top exactly.
		pieces.m_142679_(new GardenPiece(worldPos.m_142082_(11, 56, 11)));

		// Rooms and halls for every floor are added before any walls, because walls only read the
		// grid and floor 1's walls add the stairs.
		bossFloor.addPieces(pieces, templateManager);
		floor4.addPieces(pieces, templateManager);
		floor3.addPieces(pieces, templateManager);
		floor2.addPieces(pieces, templateManager);
		floor1.addPieces(pieces, templateManager);

		// Walls need chunkGen and level only so that floor 1 can size its stairs against the
		// surface height.
		floor1.addWalls(pieces, templateManager, chunkGen, level);
		floor2.addWalls(pieces, templateManager, chunkGen, level);
		floor3.addWalls(pieces, templateManager, chunkGen, level);
		floor4.addWalls(pieces, templateManager, chunkGen, level);
	}

	/**
	 * Names of one floor's three wall templates, built from the floor number in the constructor.
	 */
	protected static class Wall
	{

		protected final ResourceLocation room;
		protected final ResourceLocation hall;
		protected final ResourceLocation corner;

		public Wall(int floor)
		{
			room = locatePiece("wall/floor_" + floor + "_room");
			hall = locatePiece("wall/floor_" + floor + "_hall");
			corner = locatePiece("wall/floor_" + floor + "_corner");
		}
	}

	/**
	 * Grid model of one dungeon floor. The constructor sizes the grid and runs init, so the layout
	 * is final once construction returns. addPieces and addWalls only read it.
	 */
	protected static class Floor
	{

		/**
		 * Indexed as map.get(x).get(z). Moving north is z - 1, south is z + 1, east is x + 1 and
		 * west is x - 1, which matches setConnection.
		 */
		protected final List<List<Room>> map;
		protected final Map<Room.ConnectionType, List<ResourceLocation>> roomOptions;
		protected final Map<Room.ConnectionType, List<ResourceLocation>> entryOptions;
		protected final int floor;
		protected final int roomWidth;
		protected final int hallLength;
		protected final BlockPos worldPos;
		protected final Random rand;
		protected final ResourceLocation hallway;
		protected final Wall wall;

		/**
		 * Grid cells, not block positions. exitPos is chosen in init, and the next floor uses it
		 * as its entry.
		 */
		protected Pair<Integer, Integer> entryPos;
		protected Pair<Integer, Integer> exitPos;

		/**
		 * The grid side length. Every loop bound and bounds check in Floor uses it.
		 */
		protected final static int size = 5;
		/**
		 * The midpoints of the west, east, north and south edges, in that order. getEntryDir,
		 * getWallAddStairs and BossFloor all depend on this index order.
		 */
		protected final static List<Pair<Integer, Integer>> potentialExits = new ArrayList<>();
		protected final static Direction[] DIRECTIONS = { Direction.NORTH, Direction.SOUTH, Direction.EAST, Direction.WEST };

		static
		{
			potentialExits.add(Pair.of(0, 2));
			potentialExits.add(Pair.of(4, 2));
			potentialExits.add(Pair.of(2, 0));
			potentialExits.add(Pair.of(2, 4));
		}

		/**
		 * The overridable init, and through it updateEntry, runs inside this constructor. Any
		 * override therefore runs before the subclass's own fields, such as FirstFloor.layers, are
		 * assigned.
		 */
		public Floor(int floor, int roomWidth, int hallLength, Pair<Integer, Integer> entry, BlockPos worldPos, Random rand, ResourceLocation hallway, Map<Room.ConnectionType, List<ResourceLocation>> roomOptions, Map<Room.ConnectionType, List<ResourceLocation>> entryOptions, Wall wall)
		{
			this.floor = floor;
			this.roomWidth = roomWidth;
			this.hallLength = hallLength;
			this.entryPos = entry;
			this.worldPos = worldPos;
			this.rand = rand;
			this.hallway = hallway;
			this.roomOptions = roomOptions;
			this.entryOptions = entryOptions;
			this.wall = wall;
			// Every cell gets its own Room up front, so get(...).get() inside the grid never finds
			// an empty slot.
			map = new ArrayList<>(size);
			for (int x = 0; x < size; x++)
			{
				List<Room> subList = new ArrayList<>(size);
				for (int z = 0; z < size; z++)
				{
					subList.add(new Room());
				}
				map.add(subList);
			}
			init();
		}

		/**
		 * Works in stages: pick the exit, carve the main path, attach every other cell as a
		 * branch, open the entry, choose templates and rotations, and finally pick the key room.
		 * Each stage reads the connection flags set by the stages before it.
		 */
		public void init()
		{
			// The exit is drawn from the edge midpoints other than the entry, so it always lies on
			// a different edge.
			List<Pair<Integer, Integer>> filteredExitPoses = potentialExits.stream().filter(p -> !p.equals(entryPos)).collect(Collectors.toList());
			exitPos = filteredExitPoses.get(rand.nextInt(filteredExitPoses.size()));
			// A random waypoint makes the main path bend. connectMainPath returns true if the
			// first leg already crossed the exit, and then the second leg is skipped.
			Pair<Integer, Integer> pointA = randomPos();

			if (!connectMainPath(entryPos, pointA))
			{
				connectMainPath(pointA, exitPos);
			}

			int attempts = 0;
			int maxAttempts = 15;

			// Each pass gives every unattached cell one opening to an attached neighbour.
			// checkAgain is set even when the cell gets attached during that pass, so the loop
			// only stops after a pass that finds nothing left to do, or after 15 passes.
			for (boolean needsConnections = true; needsConnections && attempts < maxAttempts; attempts++)
			{
				boolean checkAgain = false;

				for (int x = 0; x < size; x++)
				{
					for (int z = 0; z < size; z++)
					{
						Pair<Integer, Integer> pos = Pair.of(x, z);
						Room room = get(pos).get();

						// A cell attached earlier in the same pass counts as attached for the
						// cells after it, because isConnectedToMain is set straight away.
						if (!room.mainPath && !room.isConnectedToMain)
						{
							checkAgain = true;
							List<Direction> connectionOptions = new ArrayList<>();

							for (Direction dir : DIRECTIONS)
							{
								Pair<Integer, Integer> offsetPos = offset(x, z, dir);
								get(offsetPos).ifPresent(adjacentRoom -> {
									// The exit cell is never used as a branch anchor, so branches
									// don't add extra openings to it.
									if ((adjacentRoom.mainPath || adjacentRoom.isConnectedToMain) && !offsetPos.equals(exitPos))
									{
										connectionOptions.add(dir);
									}
								});
							}

							if (!connectionOptions.isEmpty())
							{
								// setConnection opens both sides of the shared edge, which keeps
								// the flags of neighbouring cells symmetric.
								setConnection(x, z, connectionOptions.get(rand.nextInt(connectionOptions.size())), true);
								room.isConnectedToMain = true;
							}
						}
					}
				}

				needsConnections = checkAgain;
			}

			if (attempts >= maxAttempts)
			{
				BlueSkies.LOGGER.warn("Nature dungeon could not finish connecting rooms due to reaching max attempts at " + worldPos);
			}

			for (int x = 0; x < size; x++)
			{
				for (int z = 0; z < size; z++)
				{
					Room room = get(x, z).get();

					if (!room.isConnectedToMain && !room.mainPath)
					{
						BlueSkies.LOGGER.warn("Nature dungeon found invalid room at " + x + ", " + z);
					}
				}
			}

			// A hook that runs after branching and before template choice. The base class does
			// nothing here, and FirstFloor opens the entry cell to the outside.
			updateEntry();

			for (int x = 0; x < size; x++)
			{
				for (int z = 0; z < size; z++)
				{
					Pair<Integer, Integer> pos = Pair.of(x, z);
					if (get(pos).isPresent())
					{
						Room room = get(pos).get();
						List<Direction> conns = getSurroundingConnections(x, z);

						// Single-opening templates face north at Rotation.NONE, so the open side
						// picks the rotation: east gives CLOCKWISE_90, south gives CLOCKWISE_180,
						// west gives COUNTERCLOCKWISE_90, and otherwise north is assumed.
						if (exitPos.equals(pos))
						{
							Rotation rot = Rotation.NONE;

							if (conns.contains(Direction.EAST))
							{
								rot = Rotation.CLOCKWISE_90;
							}
							else if (conns.contains(Direction.SOUTH))
							{
								rot = Rotation.CLOCKWISE_180;
							}
							else if (conns.contains(Direction.WEST))
							{
								rot = Rotation.COUNTERCLOCKWISE_90;
							}

							room.setPieces(roomOptions.get(Room.ConnectionType.EXIT));
							room.rotation = rot;
						}
						else
						{
							boolean isEntry = entryPos.equals(pos);
							switch (conns.size())
							{
							// Dead end. The entry cell uses the entry template set here and in
							// every case below.
							case 1:
								Rotation rot = Rotation.NONE;

								if (conns.contains(Direction.EAST))
								{
									rot = Rotation.CLOCKWISE_90;
								}
								else if (conns.contains(Direction.SOUTH))
								{
									rot = Rotation.CLOCKWISE_180;
								}
								else if (conns.contains(Direction.WEST))
								{
									rot = Rotation.COUNTERCLOCKWISE_90;
								}

								room.setPieces(isEntry ? entryOptions.get(Room.ConnectionType.END) : roomOptions.get(Room.ConnectionType.END));
								room.rotation = rot;
								break;
							// Straight pairs choose between two opposite rotations at random. Bent
							// pairs are matched in the loop below, where the L template is open to
							// north and west at NONE. For example, {SOUTH, WEST} only matches
							// COUNTERCLOCKWISE_90, which turns NORTH into WEST and WEST into
							// SOUTH.
							case 2:
								if (!conns.containsAll(ImmutableList.of(Direction.EAST, Direction.WEST)) && conns.containsAll(ImmutableList.of(Direction.NORTH, Direction.SOUTH)))
								{
									room.setPieces(isEntry ? entryOptions.get(Room.ConnectionType.I) : roomOptions.get(Room.ConnectionType.I));
									room.rotation = rand.nextBoolean() ? Rotation.NONE : Rotation.CLOCKWISE_180;
								}
								else if (!conns.containsAll(ImmutableList.of(Direction.NORTH, Direction.SOUTH)) && conns.containsAll(ImmutableList.of(Direction.EAST, Direction.WEST)))
								{
									room.setPieces(isEntry ? entryOptions.get(Room.ConnectionType.I) : roomOptions.get(Room.ConnectionType.I));
									room.rotation = rand.nextBoolean() ? Rotation.CLOCKWISE_90 : Rotation.COUNTERCLOCKWISE_90;
								}

								for (Rotation rot1 : Rotation.values())
								{
									if (conns.containsAll(ImmutableList.of(rot1.m_55954_(Direction.NORTH), rot1.m_55954_(Direction.WEST))))
									{
										room.setPieces(isEntry ? entryOptions.get(Room.ConnectionType.L) : roomOptions.get(Room.ConnectionType.L));
										room.rotation = rot1;
										break;
									}
								}
								break;
							// The T template is closed to the south at NONE, so the missing side
							// picks the rotation: no west gives CLOCKWISE_90, no north gives
							// CLOCKWISE_180, and no east gives COUNTERCLOCKWISE_90.
							case 3:
								rot = Rotation.NONE;

								if (!conns.contains(Direction.WEST))
								{
									rot = Rotation.CLOCKWISE_90;
								}
								else if (!conns.contains(Direction.NORTH))
								{
									rot = Rotation.CLOCKWISE_180;
								}
								else if (!conns.contains(Direction.EAST))
								{
									rot = Rotation.COUNTERCLOCKWISE_90;
								}

								room.setPieces(isEntry ? entryOptions.get(Room.ConnectionType.T) : roomOptions.get(Room.ConnectionType.T));
								room.rotation = rot;
								break;
							// Four openings get a cross with a random rotation. A cell left with
							// no openings also falls into this case.
							default:
								room.setPieces(isEntry ? entryOptions.get(Room.ConnectionType.CROSS) : roomOptions.get(Room.ConnectionType.CROSS));
								room.rotation = Rotation.m_55956_(rand);
								break;
							}
						}
					}
				}
			}

			// The key can only go in a branch room, never on the main path, the entry or the exit.
			// Dead ends are preferred, and any branch room is the fallback.
			List<Pair<Integer, Integer>> potentialKeyRooms = new ArrayList<>();

			for (int x = 0; x < size; x++)
			{
				for (int z = 0; z < size; z++)
				{
					Pair<Integer, Integer> pos = Pair.of(x, z);
					Room room = get(pos).get();

					if (!room.mainPath && !pos.equals(entryPos) && !pos.equals(exitPos) && room.isConnectedToMain)
					{
						potentialKeyRooms.add(pos);
					}
				}
			}

			List<Pair<Integer, Integer>> potentialKeyDeadEnds = potentialKeyRooms.stream().filter(p -> getSurroundingConnections(p.getFirst(), p.getSecond()).size() == 1).collect(Collectors.toList());

			if (!potentialKeyDeadEnds.isEmpty())
			{
				get(potentialKeyDeadEnds.get(rand.nextInt(potentialKeyDeadEnds.size()))).get().hasKey = true;
			}
			else if (potentialKeyRooms.size() > 0)
			{
				get(potentialKeyRooms.get(rand.nextInt(potentialKeyRooms.size()))).get().hasKey = true;
			}
			else
			{
				BlueSkies.LOGGER.error("Nature dungeon at " + worldPos + " didn't have any valid key roooms");
			}
		}

		/**
		 * The base floor adds no opening beyond the grid. Only floor 1 has an outside entrance.
		 */
		public void updateEntry()
		{

		}

		/**
		 * Walks an L-shaped route from pointA to pointB, doing the x leg or the z leg first by
		 * coin flip. It opens each step back toward the previous cell and marks every cell it
		 * visits as main path. It returns true and stops as soon as it steps onto exitPos. For
		 * example, with entry (2,4), waypoint (0,1) and the x leg first, the route (2,4), (1,4),
		 * (0,4), (0,3), (0,2) ends at exit (0,2), and (0,1) is never marked.
		 */
		public boolean connectMainPath(Pair<Integer, Integer> pointA, Pair<Integer, Integer> pointB)
		{
			// force a main path between two points
			int x = pointA.getFirst();
			int z = pointA.getSecond();
			int x1 = pointB.getFirst();
			int z1 = pointB.getSecond();
			List<Pair<Integer, Integer>> path = new ArrayList<>();

			path.add(pointA);

			// pointA is added before either leg, and pointB is appended again after them. This
			// repeated last point (and the first point, compared with itself) differs from its
			// predecessor in neither axis, so it opens nothing.
			if (rand.nextBoolean())
			{
				while (x != x1)
				{
					if (x > x1)
					{
						x--;
					}
					if (x < x1)
					{
						x++;
					}

					path.add(Pair.of(x, z));
				}

				while (z != z1)
				{
					if (z > z1)
					{
						z--;
					}
					if (z < z1)
					{
						z++;
					}

					path.add(Pair.of(x, z));
				}
			}
			else
			{
				while (z != z1)
				{
					if (z > z1)
					{
						z--;
					}
					if (z < z1)
					{
						z++;
					}

					path.add(Pair.of(x, z));
				}

				while (x != x1)
				{
					if (x > x1)
					{
						x--;
					}
					if (x < x1)
					{
						x++;
					}

					path.add(Pair.of(x, z));
				}
			}

			path.add(pointB);
			Pair<Integer, Integer> prev = path.get(0);

			for (int i = 0; i < path.size(); i++)
			{
				Pair<Integer, Integer> point = path.get(i);

				// A smaller z than the previous cell means the route moved north, so the current
				// cell's south side faces back toward the previous cell. The same logic applies to
				// each axis check below.
				if (point.getSecond() < prev.getSecond())
				{
					setConnection(point.getFirst(), point.getSecond(), Direction.SOUTH, true);
				}

				if (point.getSecond() > prev.getSecond())
				{
					setConnection(point.getFirst(), point.getSecond(), Direction.NORTH, true);
				}

				if (point.getFirst() > prev.getFirst())
				{
					setConnection(point.getFirst(), point.getSecond(), Direction.WEST, true);
				}

				if (point.getFirst() < prev.getFirst())
				{
					setConnection(point.getFirst(), point.getSecond(), Direction.EAST, true);
				}

				get(point).ifPresent(r -> {
					r.mainPath = true;
				});

				// The exit check comes after the cell is marked, so the exit itself always belongs
				// to the main path.
				if (point.equals(exitPos))
				{
					return true;
				}

				prev = point;
			}

			return false;
		}

		/**
		 * Sets one side of the cell and the opposite side of its neighbour. get(x, z).get() throws
		 * if (x, z) is off the grid. A neighbour off the grid is simply skipped, which is how an
		 * edge cell can be open to the outside.
		 */
		public void setConnection(int x, int z, Direction side, boolean isConnected)
		{
			Room room = get(x, z).get();
			switch (side)
			{
			case NORTH:
				room.north = isConnected;
				get(x, z - 1).ifPresent(r -> {
					r.south = isConnected;
				});
				break;
			case SOUTH:
				room.south = isConnected;
				get(x, z + 1).ifPresent(r -> {
					r.north = isConnected;
				});
				break;
			case EAST:
				room.east = isConnected;
				get(x + 1, z).ifPresent(r -> {
					r.west = isConnected;
				});
				break;
			// The default case covers WEST as well as any other Direction passed in.
			default:
				room.west = isConnected;
				get(x - 1, z).ifPresent(r -> {
					r.east = isConnected;
				});
				break;
			}
		}

		/**
		 * Lists the cell's open sides in north, south, east, west order. The list size drives the
		 * template choice, and a size of one marks a dead end for the key room.
		 */
		public List<Direction> getSurroundingConnections(int x, int z)
		{
			List<Direction> list = new ArrayList<>();
			Room room = get(x, z).get();

			for (Direction dir : DIRECTIONS)
			{
				if (room.isConnected(dir))
				{
					list.add(dir);
				}
			}

			return list;
		}

		public Pair<Integer, Integer> randomPos()
		{
			return Pair.of(rand.nextInt(size), rand.nextInt(size));
		}

		/**
		 * Returns empty for any cell outside 0..4 on either axis. Callers that are sure of the
		 * bounds unwrap the result with get().
		 */
		@Nullable
		public Optional<Room> get(int x, int z)
		{
			if (x < 0 || x >= size || z < 0 || z >= size)
			{
				return Optional.empty();
			}
			return Optional.of(map.get(x).get(z));
		}

		@Nullable
		public Optional<Room> get(Pair<Integer, Integer> pair)
		{
			return get(pair.getFirst(), pair.getSecond());
		}

		@Nullable
		public Optional<Room> get(int x, int z, Direction offset)
		{
			return get(offset(x, z, offset));
		}

		public void set(int x, int z, Room segment)
		{
			map.get(x).set(z, segment);
		}

		/**
		 * Moves one grid cell in the given direction, using the same axis convention as
		 * setConnection.
		 */
		public Pair<Integer, Integer> offset(int x, int z, Direction direction)
		{
			return Pair.of(x + direction.m_122429_(), z + direction.m_122431_());
		}

		/**
		 * Each cell's room is placed at (x, z) * roomOffset. Halls are only added from cells where
		 * x*5 + z is even. Because 5 is odd, that parity equals x + z, and any two neighbouring
		 * cells differ in it, so each shared hall is added exactly once, by the even cell.
		 */
		public void addPieces(StructurePiecesBuilder piece, StructureManager templateManager)
		{
			// For floor 1, 20 + 9 puts room origins 29 blocks apart, leaving a 9-block gap for
			// each hallway.
			int roomOffset = roomWidth + hallLength;
			// This offset centres a hallway across a room edge: 7 for 20-wide rooms and 6 for
			// 18-wide rooms.
			int hallOffset = roomWidth / 2 - 3;

			for (int x = 0; x < size; x++)
			{
				for (int z = 0; z < size; z++)
				{
					Room room = get(x, z).get();

					if (room != null)
					{
						// Rotated rooms are shifted back one block: on x for CLOCKWISE_90 and
						// CLOCKWISE_180, and on z for COUNTERCLOCKWISE_90 and CLOCKWISE_180.
						int xOffset = room.rotation != Rotation.CLOCKWISE_90 && room.rotation != Rotation.CLOCKWISE_180 ? 0 : -1;
						int zOffset = room.rotation != Rotation.COUNTERCLOCKWISE_90 && room.rotation != Rotation.CLOCKWISE_180 ? 0 : -1;

						addRoom(x, z, roomOffset, xOffset, zOffset, room, templateManager, piece);

						// The per-floor shifts below only apply to east and west hallways, which
						// are rotated CLOCKWISE_90. North and south hallways ignore them.
						if ((x * size + z) % 2 == 0)
						{
							switch (floor)
							{
							case 1:
								xOffset = 1;
								zOffset = -1;
								break;
							case 2:
								xOffset = 0;
								zOffset = 0;
								break;
							case 3:
								xOffset = 0;
								zOffset = -1;
								break;
							default:
								xOffset = -1;
								zOffset = 0;
								break;
							}

							// The isPresent check skips openings that lead off the grid, such as
							// floor 1's entry side, so no hallway points outward.
							if (room.north && get(x, z, Direction.NORTH).isPresent())
							{
								piece.m_142679_(new NatureDungeonPieces.Piece(templateManager, worldPos.m_142082_(x * roomOffset + hallOffset, 0, z * roomOffset - hallLength), hallway, floor, rand, Rotation.NONE));
							}
							if (room.south && get(x, z, Direction.SOUTH).isPresent())
							{
								piece.m_142679_(new NatureDungeonPieces.Piece(templateManager, worldPos.m_142082_(x * roomOffset + hallOffset, 0, z * roomOffset + roomWidth), hallway, floor, rand, Rotation.NONE));
							}

							if (room.east && get(x, z, Direction.EAST).isPresent())
							{
								piece.m_142679_(new NatureDungeonPieces.Piece(templateManager, worldPos.m_142082_(x * roomOffset + roomWidth + xOffset, 0, z * roomOffset + hallOffset + zOffset), hallway, floor, rand, Rotation.CLOCKWISE_90));
							}
							if (room.west && get(x, z, Direction.WEST).isPresent())
							{
								piece.m_142679_(new NatureDungeonPieces.Piece(templateManager, worldPos.m_142082_(x * roomOffset - hallLength + xOffset, 0, z * roomOffset + hallOffset + zOffset), hallway, floor, rand, Rotation.CLOCKWISE_90));
							}
						}
					}
				}
			}

		}

		/**
		 * Rings the floor's width-square footprint 5 blocks out on every side. For each grid index
		 * it adds a room-length segment per side, a hall-length segment between indices, and a
		 * corner per side when i is 0. All wall pieces use component type 1, so they get random
		 * wall flags and the type-1 processors in Piece.
		 */
		public void addWalls(StructurePiecesBuilder pieces, StructureManager templateManager, ChunkGenerator chunkGen, LevelHeightAccessor level)
		{
			int roomOffset = roomWidth + hallLength;
			// For floor 1 this gives 20*5 + 9*4 = 136, the same as the stone fill width.
			int width = roomWidth * size + hallLength * (size - 1);

			for (int i = 0; i < size; i++)
			{
				// The north and east runs start 19 blocks along each room (17 on floors 3 and 4),
				// while the south and west runs start at the room's origin.
				BlockPos northPos = worldPos.m_142082_((i * roomOffset) + (floor > 2 ? 17 : 19), 0, -5);
				BlockPos southPos = worldPos.m_142082_((i * roomOffset), 0, width + 4);
				BlockPos westPos = worldPos.m_142082_(-5, 0, i * roomOffset);
				BlockPos eastPos = worldPos.m_142082_(width + 4, 0, (i * roomOffset) + (floor > 2 ? 17 : 19));

				// getWallAddStairs runs before each wall piece is built, so it can add stairs as a
				// side effect while it picks the template.
				pieces.m_142679_(new Piece(templateManager, northPos, getWallAddStairs(i, Direction.NORTH, pieces, templateManager, chunkGen, level), floor, rand, Rotation.CLOCKWISE_90, 1));
				pieces.m_142679_(new Piece(templateManager, southPos, getWallAddStairs(i, Direction.SOUTH, pieces, templateManager, chunkGen, level), floor, rand, Rotation.COUNTERCLOCKWISE_90, 1));
				pieces.m_142679_(new Piece(templateManager, westPos, getWallAddStairs(i, Direction.WEST, pieces, templateManager, chunkGen, level), floor, rand, Rotation.NONE, 1));
				pieces.m_142679_(new Piece(templateManager, eastPos, getWallAddStairs(i, Direction.EAST, pieces, templateManager, chunkGen, level), floor, rand, Rotation.CLOCKWISE_180, 1));

				// Four hall segments fill the gaps between the five room segments.
				if (i < size - 1)
				{
					pieces.m_142679_(new Piece(templateManager, northPos.m_142082_(hallLength, 0, 0), wall.hall, floor, rand, Rotation.CLOCKWISE_90, 1));
					pieces.m_142679_(new Piece(templateManager, southPos.m_142082_(roomWidth, 0, 0), wall.hall, floor, rand, Rotation.COUNTERCLOCKWISE_90, 1));
					pieces.m_142679_(new Piece(templateManager, westPos.m_142082_(0, 0, roomWidth), wall.hall, floor, rand, Rotation.NONE, 1));
					pieces.m_142679_(new Piece(templateManager, eastPos.m_142082_(0, 0, hallLength), wall.hall, floor, rand, Rotation.CLOCKWISE_180, 1));
				}

				// The corners are added once per side. On the north and east sides they sit width
				// minus 15 along the run (minus 13 on floors 3 and 4).
				if (i == 0)
				{
					pieces.m_142679_(new Piece(templateManager, northPos.m_142082_(width - (floor > 2 ? 13 : 15), 0, 0), wall.corner, floor, rand, Rotation.CLOCKWISE_90, 1));
					pieces.m_142679_(new Piece(templateManager, southPos.m_142082_(-5, 0, 0), wall.corner, floor, rand, Rotation.COUNTERCLOCKWISE_90, 1));
					pieces.m_142679_(new Piece(templateManager, westPos.m_142082_(0, 0, -5), wall.corner, floor, rand, Rotation.NONE, 1));
					pieces.m_142679_(new Piece(templateManager, eastPos.m_142082_(0, 0, width - (floor > 2 ? 13 : 15)), wall.corner, floor, rand, Rotation.CLOCKWISE_180, 1));
				}
			}
		}

		/**
		 * Returns the template for one room-length wall segment. The base floor always uses its
		 * plain room wall.
		 */
		public ResourceLocation getWallAddStairs(int i, Direction dir, StructurePiecesBuilder pieces, StructureManager templateManager, ChunkGenerator chunkGen, LevelHeightAccessor level)
		{
			return wall.room;
		}

		/**
		 * Places the cell's chosen template at its grid position, shifted by the rotation offsets
		 * from addPieces.
		 */
		public void addRoom(int x, int z, int roomOffset, int xOffset, int zOffset, Room room, StructureManager templateManager, StructurePiecesBuilder pieces)
		{
			pieces.m_142679_(new NatureDungeonPieces.Piece(templateManager, worldPos.m_142082_(x * roomOffset + xOffset, 0, z * roomOffset + zOffset), room, floor, rand));
		}

	}

	/**
	 * The ground floor. Its entry cell opens to the outside through a special wall and a flight of
	 * stairs, and every ordinary room also gets an inside layer template.
	 */
	protected static class FirstFloor extends Floor
	{

		private final List<ResourceLocation> layers;

		public FirstFloor(int floor, int roomWidth, int hallLength, Pair<Integer, Integer> entry, BlockPos worldPos, Random rand, ResourceLocation hallway, Map<Room.ConnectionType, List<ResourceLocation>> roomOptions, Map<Room.ConnectionType, List<ResourceLocation>> entryOptions, List<ResourceLocation> layers, Wall wall)
		{
			super(floor, roomWidth, hallLength, entry, worldPos, rand, hallway, roomOptions, entryOptions, wall);
			this.layers = layers;
		}

		/**
		 * The direction points off the grid, so setConnection only opens the entry cell's own
		 * side. This adds one opening, which moves the cell into the next template case up.
		 */
		public void updateEntry()
		{
			setConnection(entryPos.getFirst(), entryPos.getSecond(), getEntryDir(), true);
		}

		/**
		 * Maps the entry cell to the edge it lies on, in potentialExits order: (0,2) is west,
		 * (4,2) is east, (2,0) is north, and anything else is south.
		 */
		public Direction getEntryDir()
		{
			if (entryPos.equals(potentialExits.get(0)))
				return Direction.WEST;
			if (entryPos.equals(potentialExits.get(1)))
				return Direction.EAST;
			if (entryPos.equals(potentialExits.get(2)))
				return Direction.NORTH;
			return Direction.SOUTH;
		}

		/**
		 * Places up to 10 stair pieces, starting from a fixed corner offset for each side. Each
		 * piece sits 4 blocks further out along entrySide and 4 blocks lower. The loop stops after
		 * the first piece whose y lies below the WORLD_SURFACE_WG height at its column.
		 */
		public void addStairs(Direction entrySide, StructurePiecesBuilder pieces, StructureManager templateManager, ChunkGenerator chunkGen, LevelHeightAccessor level)
		{
			Rotation rot;
			BlockPos offset;

			switch (entrySide)
			{
			case NORTH:
				rot = Rotation.CLOCKWISE_90;
				offset = new BlockPos(70, -3, -9);
				break;
			case EAST:
				rot = Rotation.CLOCKWISE_180;
				offset = new BlockPos(144, -3, 70);
				break;
			case WEST:
				rot = Rotation.NONE;
				offset = new BlockPos(-9, -3, 65);
				break;
			default:
				rot = Rotation.COUNTERCLOCKWISE_90;
				offset = new BlockPos(65, -3, 144);
				break;
			}

			for (int i = 0; i < 10; i++)
			{
				// The step uses the side's sign along its own axis. For WEST, piece i sits at x
				// offset -4*i. The other axis stays at 0.
				int xOffset = entrySide.m_122434_() == Direction.Axis.X ? i * 4 * entrySide.m_122421_().m_122540_() : 0;
				int zOffset = entrySide.m_122434_() == Direction.Axis.Z ? i * 4 * entrySide.m_122421_().m_122540_() : 0;

				BlockPos stairPos = worldPos.m_141952_(offset.m_142082_(xOffset, i * -4, zOffset));

				pieces.m_142679_(new Piece(templateManager, stairPos, STAIRS, floor, rand, rot, 2));

				if (stairPos.m_123342_() < chunkGen.m_142647_(stairPos.m_123341_(), stairPos.m_123343_(), Heightmap.Types.WORLD_SURFACE_WG, level))
					break;
			}
		}

		@Override
		public void addRoom(int x, int z, int roomOffset, int xOffset, int zOffset, Room room, StructureManager templateManager, StructurePiecesBuilder pieces)
		{
			super.addRoom(x, z, roomOffset, xOffset, zOffset, room, templateManager, pieces);

			Pair<Integer, Integer> pos = Pair.of(x, z);

			// The entry and exit cells get no inside layer. The layer piece takes the room's
			// rotation and key state through Piece's layer constructor.
			if (!exitPos.equals(pos) && !entryPos.equals(pos))
			{
				pieces.m_142679_(new NatureDungeonPieces.Piece(templateManager, new BlockPos(worldPos.m_123341_() + (x * roomOffset) + xOffset, worldPos.m_123342_(), worldPos.m_123343_() + (z * roomOffset) + zOffset), room, floor, rand, layers.get(rand.nextInt(layers.size()))));
			}
		}

		/**
		 * Index 2 is the middle segment, which lines up with the edge midpoint cells in
		 * potentialExits. Only that segment, on the entry side, becomes WALL_ENTRY and triggers
		 * the stairs.
		 */
		@Override
		public ResourceLocation getWallAddStairs(int i, Direction dir, StructurePiecesBuilder pieces, StructureManager templateManager, ChunkGenerator chunkGen, LevelHeightAccessor level)
		{
			if (i == 2)
			{
				Pair<Integer, Integer> pos;

				switch (dir)
				{
				case NORTH:
					pos = potentialExits.get(2);
					break;
				case EAST:
					pos = potentialExits.get(1);
					break;
				case WEST:
					pos = potentialExits.get(0);
					break;
				default:
					pos = potentialExits.get(3);
					break;
				}

				if (entryPos.equals(pos))
				{
					addStairs(dir, pieces, templateManager, chunkGen, level);
					return WALL_ENTRY;
				}
			}

			return super.getWallAddStairs(i, dir, pieces, templateManager, chunkGen, level);
		}

	}

	/**
	 * Places the boss room and its hallway, both turned toward the cell where floor 4's exit lies.
	 */
	protected static class BossFloor
	{

		private final Pair<Integer, Integer> entry;
		private final BlockPos worldPos;
		private final Random rand;

		public BossFloor(Pair<Integer, Integer> entry, BlockPos worldPos, Random rand)
		{
			this.entry = entry;
			this.worldPos = worldPos;
			this.rand = rand;
		}

		public void addPieces(StructurePiecesBuilder pieces, StructureManager templateManager)
		{
			Rotation rot;

			// The exit's edge picks the rotation: west (0,2) gives COUNTERCLOCKWISE_90, east (4,2)
			// gives CLOCKWISE_90, north (2,0) gives NONE, and otherwise CLOCKWISE_180.
			if (entry.equals(Floor.potentialExits.get(0)))
			{
				rot = Rotation.COUNTERCLOCKWISE_90;
			}
			else if (entry.equals(Floor.potentialExits.get(1)))
			{
				rot = Rotation.CLOCKWISE_90;
			}
			else if (entry.equals(Floor.potentialExits.get(2)))
			{
				rot = Rotation.NONE;
			}
			else
			{
				rot = Rotation.CLOCKWISE_180;
			}

			BlockPos hallOffset;

			// The hallway offset for each rotation is relative to the boss room origin, so the
			// hallway lands on the side the rotation faces.
			switch (rot)
			{
			case COUNTERCLOCKWISE_90:
				hallOffset = new BlockPos(-29, 0, -4);
				break;
			case CLOCKWISE_90:
				hallOffset = new BlockPos(41, 0, -4);
				break;
			case NONE:
				hallOffset = new BlockPos(6, 0, -39);
				break;
			default:
				hallOffset = new BlockPos(6, 0, 31);
				break;
			}

			// Floor number 5 marks boss pieces, and Piece.getPlaceSettings gives them a higher
			// glowing stone chance.
			pieces.m_142679_(new Piece(templateManager, worldPos.m_141952_(hallOffset), BOSS_HALL, 5, rand, rot));

			Direction.NORTH.m_122427_();
			pieces.m_142679_(new Piece(templateManager, worldPos, BOSS_ROOM, 5, rand, rot));
		}

	}

	/**
	 * One grid cell. The side flags are kept symmetric with the neighbours by setConnection.
	 * mainPath and isConnectedToMain track how the cell joined the layout, and structures holds
	 * the template choices from init.
	 */
	protected static class Room
	{

		protected boolean north = false;
		protected boolean south = false;
		protected boolean east = false;
		protected boolean west = false;
		protected boolean mainPath = false;
		protected boolean isConnectedToMain = false;
		protected boolean hasKey = false;
		protected Rotation rotation = Rotation.NONE;

		/**
		 * Filled once per cell by init. getRandom draws from this list when the room's Piece is
		 * built.
		 */
		private List<ResourceLocation> structures = new ArrayList<>();

		public Room()
		{

		}

		/**
		 * Copies the given entries into this room's own list, so the shared option maps are never
		 * modified through a room.
		 */
		public void setPieces(List<ResourceLocation> structures)
		{
			this.structures.clear();
			this.structures.addAll(structures);
		}

		/**
		 * Throws if setPieces was never called, because nextInt rejects a bound of 0. init gives
		 * every cell a list, which avoids this.
		 */
		public ResourceLocation getRandom(Random rand)
		{
			return structures.get(rand.nextInt(structures.size()));
		}

		/**
		 * Only the four horizontal sides can be open, so any other direction returns false.
		 */
		public boolean isConnected(Direction direction)
		{
			switch (direction)
			{
			case NORTH:
				return north;
			case SOUTH:
				return south;
			case EAST:
				return east;
			case WEST:
				return west;
			default:
				return false;
			}
		}

		/**
		 * The toString form is spliced into template names by makeFloorMap and makeEntryMap, so
		 * renaming a constant changes which templates they look up.
		 */
		protected static enum ConnectionType
		{
			CROSS, T, L, I, END, EXIT;

			@Override
			public String toString()
			{
				return StringUtil.toLower(this.name());
			}

		}

	}

	/**
	 * One placed template. Its component type selects the placement processors and block rules: 0
	 * for rooms, halls and boss pieces, 1 for walls, and 2 for stairs. floor, hasKey, hasChests
	 * and wallFlags are saved to NBT so that the same decisions can be replayed after loading.
	 */
	public static class Piece extends GelTemplateStructurePiece
	{

		private final int floor;
		private final boolean hasKey;
		private final boolean hasChests;
		private final int wallFlags;

		/**
		 * Builds a room piece from one of the room's templates drawn with rand, and copies the
		 * room's rotation and key state.
		 */
		public Piece(StructureManager templateManager, BlockPos pos, Room room, int floor, Random rand)
		{
			super(SkiesStructures.NATURE_DUNGEON.getPieceType("main"), 0, templateManager, room.getRandom(rand), pos);
			this.floor = floor;
			this.hasKey = room.hasKey;
			// Key rooms always get chests. Other rooms get them with a 50% chance.
			this.hasChests = room.hasKey || rand.nextFloat() < 0.5F;
			this.wallFlags = 0;
			this.f_73379_ = room.rotation;

			setupPlaceSettings(templateManager);
		}

		/**
		 * Same as the room constructor, but the template is the given inside layer, so the layer
		 * shares the room's rotation, key and chest rules.
		 */
		public Piece(StructureManager templateManager, BlockPos pos, Room room, int floor, Random rand, ResourceLocation layer)
		{
			super(SkiesStructures.NATURE_DUNGEON.getPieceType("main"), 0, templateManager, layer, pos);
			this.floor = floor;
			this.hasKey = room.hasKey;
			this.hasChests = room.hasKey || rand.nextFloat() < 0.5F;
			this.wallFlags = 0;
			this.f_73379_ = room.rotation;

			setupPlaceSettings(templateManager);
		}

		public Piece(StructureManager templateManager, BlockPos pos, ResourceLocation name, int floor, Random rand, Rotation rotation)
		{
			this(templateManager, pos, name, floor, rand, rotation, 0);
		}

		/**
		 * Used for halls, walls, stairs and boss pieces, which never hold keys or chests. Only
		 * type-1 wall pieces draw wallFlags, a value from 0 to 9.
		 */
		public Piece(StructureManager templateManager, BlockPos pos, ResourceLocation name, int floor, Random rand, Rotation rotation, int componentType)
		{
			super(SkiesStructures.NATURE_DUNGEON.getPieceType("main"), componentType, templateManager, name, pos);
			this.floor = floor;
			this.hasKey = false;
			this.hasChests = false;
			// Drawn once at creation and then stored, so a wall keeps the same variant when it is
			// loaded again.
			this.wallFlags = componentType == 1 ? rand.nextInt(10) : 0;
			this.f_73379_ = rotation;

			setupPlaceSettings(templateManager);
		}

		/**
		 * Rebuilds a piece from NBT. The template and rotation come from the base class, and the
		 * fields written in the save method below are read back here.
		 */
		public Piece(StructurePieceSerializationContext context, CompoundTag nbt)
		{
			super(SkiesStructures.NATURE_DUNGEON.getPieceType("main"), nbt, context.f_192764_());
			this.floor = nbt.m_128445_("Floor");
			this.hasKey = nbt.m_128471_("HasKey");
			this.hasChests = nbt.m_128471_("HasChests");
			this.wallFlags = nbt.m_128445_("WallFlags");

			setupPlaceSettings(context.f_192764_());
		}

		@Override
		protected void m_183620_(StructurePieceSerializationContext context, CompoundTag nbt)
		{
			super.m_183620_(context, nbt);

			// Stored as bytes, which holds floor 1 to 5 and wallFlags 0 to 9.
			nbt.m_128344_("Floor", (byte) this.floor);
			nbt.m_128379_("HasKey", this.hasKey);
			nbt.m_128379_("HasChests", this.hasChests);
			nbt.m_128344_("WallFlags", (byte) this.wallFlags);
		}

		/**
		 * Rebuilt for every piece from its saved fields, so placement depends only on the template
		 * name, the rotation, the component type, the floor and wallFlags.
		 */
		public StructurePlaceSettings getPlaceSettings(StructureManager structureManager)
		{
			Vec3i sizePos = structureManager.m_163774_(m_142415_()).get().m_163801_();
			// The centre of the template's horizontal size. For a 20 by 20 template this is (10,
			// 0, 10).
			BlockPos centerPos = new BlockPos(sizePos.m_123341_() / 2, 0, sizePos.m_123343_() / 2);
			StructurePlaceSettings settings = new StructurePlaceSettings().m_163782_(false).m_74379_(f_73379_);

			// Only type-0 pieces pass centerPos to the settings, so walls and stairs keep the
			// default for that setting.
			if (this.f_73384_ == 0)
			{
				settings.m_74385_(centerPos);
			}

			settings.m_74383_(RemoveGelStructureProcessor.INSTANCE);
			settings.m_74383_(BlockIgnoreProcessor.f_74046_);

			// Processors run in list order. Several source blocks appear twice: first with a
			// chance, then with no chance argument for whatever the first swap left in place.
			if (this.f_73384_ == 0)
			{
				settings.m_74383_(new RandomBlockSwapProcessor(SkiesBlocks.cherry_grass, 0.5F, Blocks.f_50016_));
				settings.m_74383_(new RandomBlockSwapProcessor(SkiesBlocks.turquoise_grass, 0.5F, Blocks.f_50016_));
				settings.m_74383_(new VinesProcessor());
				settings.m_74383_(new RandomBlockSwapProcessor(SkiesBlocks.nature_stonebrick, 0.1F, SkiesBlocks.glowing_nature_stonebrick));
				settings.m_74383_(new RandomBlockSwapProcessor(Blocks.f_50075_, SkiesBlocks.nature_stonebrick));
				settings.m_74383_(new RandomBlockSwapProcessor(Blocks.f_50097_, 0.5F, SkiesBlocks.nature_stone));
				settings.m_74383_(new RandomBlockSwapProcessor(Blocks.f_50097_, SkiesBlocks.starlit_planks));
				settings.m_74383_(new RandomBlockSwapProcessor(Blocks.f_50099_, 0.5F, SkiesBlocks.nature_stone));
				settings.m_74383_(new RandomBlockSwapProcessor(Blocks.f_50099_, SkiesBlocks.nature_stonebrick));
				settings.m_74383_(new RandomBlockSwapProcessor(Blocks.f_50107_, 0.5F, SkiesBlocks.nature_stone));
				settings.m_74383_(new RandomBlockSwapProcessor(Blocks.f_50107_, SkiesBlocks.carved_nature_stonebrick));
				settings.m_74383_(new RandomBlockSwapProcessor(Blocks.f_50100_, 0.5F, SkiesBlocks.nature_stone_slab));
				settings.m_74383_(new RandomBlockSwapProcessor(Blocks.f_50100_, Blocks.f_50016_));

				// Floors 1 and 2 add glowing stone at 0.03 and the boss pieces at 0.1. Floors 3
				// and 4 add none.
				if (this.floor == 1 || this.floor == 2)
				{
					settings.m_74383_(new RandomBlockSwapProcessor(SkiesBlocks.nature_stone, 0.03F, SkiesBlocks.glowing_nature_stone));
				}
				else if (this.floor == 5) // boss room
				{
					settings.m_74383_(new RandomBlockSwapProcessor(SkiesBlocks.nature_stone, 0.1F, SkiesBlocks.glowing_nature_stone));
				}
			}
			else if (this.f_73384_ == 1)
			{
				// Wall pieces only.
				settings.m_74383_(new RandomBlockSwapProcessor(SkiesBlocks.turquoise_grass, 0.5F, Blocks.f_50016_));
				settings.m_74383_(new RandomBlockSwapProcessor(SkiesBlocks.nature_stone, 0.05F, SkiesBlocks.glowing_nature_stone));
				settings.m_74383_(new RandomBlockSwapProcessor(SkiesBlocks.nature_stonebrick, 0.07F, SkiesBlocks.nature_stone));
				settings.m_74383_(new RandomBlockSwapProcessor(SkiesBlocks.nature_stonebrick, 0.1F, SkiesBlocks.glowing_nature_stonebrick));

				// wallFlags picks at most one extra swap, and each band covers 2 of the 10 values:
				// 0 to 1, 2 to 3, 4 to 5, and 6 to 7. Values 8 and 9 add nothing.
				if (this.wallFlags < 2)
				{
					settings.m_74383_(new RandomBlockSwapProcessor(Blocks.f_50107_, SkiesBlocks.nature_stone));
				}
				else if (this.wallFlags < 4)
				{
					settings.m_74383_(new RandomBlockSwapProcessor(Blocks.f_50108_, SkiesBlocks.nature_stonebrick));
				}
				else if (this.wallFlags < 6)
				{
					settings.m_74383_(new RandomBlockSwapProcessor(Blocks.f_50105_, SkiesBlocks.nature_stone));
				}
				else if (this.wallFlags < 8)
				{
					settings.m_74383_(new RandomBlockSwapProcessor(Blocks.f_50100_, SkiesBlocks.nature_stonebrick));
				}
			}
			return settings;
		}

		/**
		 * Runs block by block during placement and works by component type. Type 0 turns
		 * Blocks.f_49999_ into nature stone or a pillar and adjusts leaves. Type 1 maps four
		 * vanilla blocks onto nature stone variants. Every other case, including all type-2
		 * stairs, returns the original state.
		 */
		@Nullable
		@Override
		public BlockState modifyState(ServerLevelAccessor world, Random rand, BlockPos pos, BlockState originalState)
		{
			Block block = originalState.m_60734_();

			if (f_73384_ == 0)
			{
				// The pillar keeps the original block's axis. Blocks without that property always
				// become plain nature stone.
				if (block == Blocks.f_49999_)
				{
					if (rand.nextFloat() < 0.5F && originalState.m_61138_(RotatedPillarBlock.f_55923_))
					{
						return SkiesBlocks.nature_stone_pillar.m_49966_().m_61124_(RotatedPillarBlock.f_55923_, originalState.m_61143_(RotatedPillarBlock.f_55923_));
					}
					return SkiesBlocks.nature_stone.m_49966_();
				}
				else if (block instanceof LeavesBlock && originalState.m_61138_(LeavesBlock.f_54419_))
				{
					// The leaf property is set to false. For fruit leaves, 30% of blocks also get
					// a random growth stage, either CAN_GROW or GROWN.
					BlockState persistentLeaf = originalState.m_61124_(LeavesBlock.f_54419_, false);

					if (persistentLeaf.m_61138_(FruitLeavesBlock.GROWTH) && rand.nextFloat() < 0.3F)
					{
						persistentLeaf = persistentLeaf.m_61124_(FruitLeavesBlock.GROWTH, rand.nextBoolean() ? FruitLeavesBlock.Growth.CAN_GROW : FruitLeavesBlock.Growth.GROWN);
					}

					return persistentLeaf;
				}
			}
			else if (f_73384_ == 1)
			{
				// Returning null is how this hook drops a block.
				if (block == Blocks.f_50405_)
				{
					if (rand.nextFloat() < 0.5F)
						return null; // 50% chance to have broken slabs

					return SkiesBlocks.nature_stone_slab.m_49966_();
				}
				else if (block == Blocks.f_50108_ || block == Blocks.f_50100_)
				{
					return SkiesBlocks.nature_stone.m_49966_();
				}
				else if (block == Blocks.f_50105_ || block == Blocks.f_50107_)
				{
					return SkiesBlocks.nature_stonebrick.m_49966_();
				}
			}
			return originalState;
		}

		/**
		 * Handles template data markers by the prefix of their key. "spawner" markers place a
		 * spawner or a fallback block, "chest" markers fill or remove the chest one block below,
		 * and "keystone" sets up the keystone two blocks above.
		 */
		@Override
		protected void m_7756_(String key, BlockPos pos, ServerLevelAccessor worldIn, Random rand, BoundingBox sbb)
		{
			if (key.startsWith("spawner"))
			{
				// Rooms with chests always get a spawner. Every other piece gets one 70% of the
				// time, because hasChests is false for all non-room pieces.
				if (this.hasChests || rand.nextFloat() < 0.7F)
				{
					worldIn.m_7731_(pos, Blocks.f_50085_.m_49966_(), 3);
					if (worldIn.m_7702_(pos) instanceof SpawnerBlockEntity tile)
					{
						tile.m_59801_().m_45462_(SkiesEntityTypes.STONELET);
					}
				}
				else
				{
					// The fallback block id is the second dash-separated part of the key, as in
					// "spawner-<id>". An unknown id places nothing.
					String[] split = key.split("-");
					Block block = ForgeRegistries.BLOCKS.getValue(new ResourceLocation(split[1]));

					if (block != null)
					{
						worldIn.m_7731_(pos, block.m_49966_(), 3);
					}
				}
			}

			// The chest sits one block below the marker. The marker position itself is always
			// replaced with Blocks.f_50016_ using flag 2.
			if (key.startsWith("chest"))
			{
				if (this.hasChests)
				{
					// "extra" chests always use the plain loot table, so only the main chests of a
					// key room carry the key table.
					if (key.endsWith("extra"))
					{
						RandomizableContainerBlockEntity.m_59620_(worldIn, rand, pos.m_7495_(), SkiesLootProv.NATURE_CHEST);
					}
					else
					{
						RandomizableContainerBlockEntity.m_59620_(worldIn, rand, pos.m_7495_(), this.hasKey ? SkiesLootProv.NATURE_CHEST_KEY : SkiesLootProv.NATURE_CHEST);
					}
				}
				else
				{
					// Rooms without chests replace the chest below the marker with
					// Blocks.f_50016_.
					worldIn.m_7731_(pos.m_7495_(), Blocks.f_50016_.m_49966_(), 3);
				}
				worldIn.m_7731_(pos, Blocks.f_50016_.m_49966_(), 2);
			}

			if ("keystone".equals(key))
			{
				worldIn.m_7731_(pos, SkiesBlocks.starlit_planks.m_49966_(), 3);
				// The keystone block entity is two blocks above the marker, and its FACING value
				// sets both offsets.
				BlockEntity tileEntity = worldIn.m_7702_(pos.m_6630_(2));
				if (tileEntity instanceof KeystoneBlockEntity.NatureKeystoneBlockEntity keystone)
				{
					// Both offsets start one block down and point away from the facing direction.
					// A keystone facing north gets a teleport offset of (0, -1, 3) and a spawn
					// offset of (0, -1, 15).
					keystone.setTeleportOffset(new BlockPos(0, -1, 0).m_5484_(worldIn.m_8055_(pos.m_6630_(2)).m_61143_(PoisonKeystoneBlock.FACING), -3));
					keystone.setSpawnOffset(new BlockPos(0, -1, 0).m_5484_(worldIn.m_8055_(pos.m_6630_(2)).m_61143_(PoisonKeystoneBlock.FACING), -15));
				}
			}
		}
	}

	/**
	 * Fills a 114-square box on top of floor 4 with a dirt base and a gently rolling grass
	 * surface, with sparse plants.
	 */
	public static class GardenPiece extends StructurePiece
	{

		/**
		 * Matches floor 4's stone width of 18*5 + 6*4, so the garden covers the fill exactly.
		 */
		private static int size = 114;

		/**
		 * The box reaches 21 blocks above pos, leaving room for the base, the noise hills and the
		 * plants.
		 */
		protected GardenPiece(BlockPos pos)
		{
			super(SkiesStructures.NATURE_DUNGEON.getPieceType("garden"), 0, BoundingBox.m_162375_(pos, pos.m_142082_(size - 1, 21, size - 1)));
		}

		public GardenPiece(StructurePieceSerializationContext context, CompoundTag nbt)
		{
			super(SkiesStructures.NATURE_DUNGEON.getPieceType("garden"), nbt);
		}

		@Override
		protected void m_183620_(StructurePieceSerializationContext context, CompoundTag nbt)
		{

		}

		/**
		 * Writes only inside bounds, so the same fixed-seed noise has to give matching heights
		 * each time the piece is drawn for another bounds area.
		 */
		@Override
		public void m_183269_(WorldGenLevel world, StructureFeatureManager structureManager, ChunkGenerator chunkGen, Random rand, BoundingBox bounds, ChunkPos chunkPos, BlockPos pos)
		{
			// A three-layer dirt base, from minY to minY + 2, across the whole box.
			m_73441_(world, bounds, this.f_73383_.m_162395_(), this.f_73383_.m_162396_(), this.f_73383_.m_162398_(), this.f_73383_.m_162399_(), this.f_73383_.m_162396_() + 2, this.f_73383_.m_162401_(), SkiesBlocks.turquoise_dirt.m_49966_(), SkiesBlocks.turquoise_dirt.m_49966_(), false);

			// The fixed seed makes the garden terrain the same whatever the world seed is.
			SimplexNoise noise = new MLSimplexNoise(1337L);

			for (int x = 0; x < size; x++)
			{
				for (int z = 0; z < size; z++)
				{
					// Sampled in world coordinates scaled by 1/50, so neighbouring bounds areas
					// join smoothly. With noise in -1..1, h is rescaled into 0..3.
					double h = ((noise.m_75464_((this.f_73383_.m_162395_() + x) / 50.0D, (this.f_73383_.m_162398_() + z) / 50.0D) + 1) / 2) * 3;
					int border2 = 2; // border for roof noise

					// With border2 = 2 this only catches x or z equal to 0 or 113, the outermost
					// ring, where any height above 2 is flattened to 1.
					if (x < border2 - 1 || z < border2 - 1 || x > size - border2 || z > size - border2)
					{
						if (h > 2)
						{
							h = 1;
						}
					}

					// Dirt fills every y below h - 1, and grass goes at 3 + (int) h, so the column
					// stays solid. For h = 2.4, dirt is placed at offsets 3 and 4 and grass at 5.
					// For h = 0.5 there is no dirt, and the grass rests on the base at 3.
					for (int y = 0; y < h - 1; y++)
					{
						this.m_73434_(world, SkiesBlocks.turquoise_dirt.m_49966_(), this.f_73383_.m_162395_() + x, this.f_73383_.m_162396_() + 3 + y, this.f_73383_.m_162398_() + z, bounds);
					}

					this.m_73434_(world, SkiesBlocks.turquoise_cherry_grass_block.m_49966_(), this.f_73383_.m_162395_() + x, this.f_73383_.m_162396_() + 3 + (int) h, this.f_73383_.m_162398_() + z, bounds);

					// 33% of columns get a plant above the grass, and 7% of those are blush
					// blossom rather than cherry grass.
					if (rand.nextFloat() < 0.33)
					{
						this.m_73434_(world, (rand.nextFloat() < 0.07 ? SkiesBlocks.blush_blossom : SkiesBlocks.cherry_grass).m_49966_(), this.f_73383_.m_162395_() + x, this.f_73383_.m_162396_() + 4 + (int) h, this.f_73383_.m_162398_() + z, bounds);
					}

				}

			}

		}

	}

	/**
	 * Stone filler with no template. Type 0 fills its whole box, and type 1 only works at the
	 * box's top y.
	 */
	public static class StoneFillPiece extends StructurePiece
	{

		/**
		 * The box spans from pos to pos + size. With a height of 0, as in the floor-1 base layer,
		 * it is a single layer.
		 */
		protected StoneFillPiece(BlockPos pos, BlockPos size, int componentType)
		{
			super(SkiesStructures.NATURE_DUNGEON.getPieceType("stone_fill"), componentType, BoundingBox.m_162375_(pos, pos.m_141952_(size)));
		}

		public StoneFillPiece(StructurePieceSerializationContext context, CompoundTag nbt)
		{
			super(SkiesStructures.NATURE_DUNGEON.getPieceType("stone_fill"), nbt);
		}

		@Override
		protected void m_183620_(StructurePieceSerializationContext context, CompoundTag nbt)
		{

		}

		/**
		 * Clipped to bounds like the other procedural pieces, so each call only touches its own
		 * area.
		 */
		@Override
		public void m_183269_(WorldGenLevel world, StructureFeatureManager structureManager, ChunkGenerator chunkGen, Random rand, BoundingBox bounds, ChunkPos chunkPos, BlockPos pos)
		{
			if (this.f_73384_ == 0)
			{
				m_73441_(world, bounds, this.f_73383_.m_162395_(), this.f_73383_.m_162396_(), this.f_73383_.m_162398_(), this.f_73383_.m_162399_(), this.f_73383_.m_162400_(), this.f_73383_.m_162401_(), SkiesBlocks.nature_stone.m_49966_(), SkiesBlocks.nature_stone.m_49966_(), false);
			}
			else if (this.f_73384_ == 1)
			{
				// One m_73528_ call for each x/z column, at the box's top y.
				for (int x = this.f_73383_.m_162395_(); x <= this.f_73383_.m_162399_(); x++)
				{
					for (int z = this.f_73383_.m_162398_(); z <= this.f_73383_.m_162401_(); z++)
					{
						this.m_73528_(world, SkiesBlocks.nature_stone.m_49966_(), x, this.f_73383_.m_162400_(), z, bounds);
					}
				}
			}
		}

	}

	/**
	 * Carves an ellipsoid of Blocks.f_50016_ around a point beside floor 1's entry side, 15 blocks
	 * in radius horizontally and 25 vertically.
	 */
	public static class AirBubblePiece extends StructurePiece
	{

		private static final int BOUND_WIDTH = 15;
		private static final int BOUND_HEIGHT = 25;

		/**
		 * pos is the centre, and the box reaches 15 blocks out horizontally and 25 vertically from
		 * it.
		 */
		protected AirBubblePiece(BlockPos pos)
		{
			super(SkiesStructures.NATURE_DUNGEON.getPieceType("air_bubble"), 0, BoundingBox.m_162375_(pos.m_142082_(-BOUND_WIDTH, -BOUND_HEIGHT, -BOUND_WIDTH), pos.m_142082_(BOUND_WIDTH, BOUND_HEIGHT, BOUND_WIDTH)));
		}

		public AirBubblePiece(StructurePieceSerializationContext context, CompoundTag nbt)
		{
			super(SkiesStructures.NATURE_DUNGEON.getPieceType("air_bubble"), nbt);
		}

		@Override
		protected void m_183620_(StructurePieceSerializationContext context, CompoundTag nbt)
		{

		}

		/**
		 * The centre is read back from the bounding box, so the piece has no extra fields to save.
		 */
		@Override
		public void m_183269_(WorldGenLevel world, StructureFeatureManager structureManager, ChunkGenerator chunkGen, Random rand, BoundingBox bounds, ChunkPos chunkPos, BlockPos pos)
		{
			BlockPos center = this.f_73383_.m_162394_();

			// The ranges are half-open, from -15 up to 14, so the +15 and +25 edges are never
			// tested.
			for (int x = -BOUND_WIDTH; x < BOUND_WIDTH; x++)
			{
				for (int z = -BOUND_WIDTH; z < BOUND_WIDTH; z++)
				{
					for (int y = -BOUND_HEIGHT; y < BOUND_HEIGHT; y++)
					{
						if (GeometryHelper.isInEllipsoid(BOUND_WIDTH, BOUND_HEIGHT, BOUND_WIDTH, x, y, z))
						{
							BlockPos placePos = center.m_142082_(x, y, z);
							// Only positions inside bounds are written, with flag 2.
							if (bounds.m_71051_(placePos))
								world.m_7731_(placePos, Blocks.f_50016_.m_49966_(), 2);
						}
					}
				}
			}

		}

	}

}
