/*
 * Builds a five-level underground dungeon below a surface position and turns it into template
 * pieces. assemble creates four randomly laid-out Floor grids and one BossFloor, each 10 blocks
 * below the last. The stairway cell of each floor becomes the entry cell of the next, so the
 * levels line up vertically. Each Floor carves hallways between random cells of a 16x16 grid of
 * Segments, then reshapes every junction from its neighbours before it picks an exit, chest rooms
 * and one key room. addPieces maps each cell to a Piece, and Piece chooses block-swap processors
 * from the template name and fills chest, spawner and keystone markers when it is placed.
 */
package com.zalrovia.blue_skies.world.everdawn.gen.structures.poison_dungeon;

import com.google.common.collect.ImmutableList;
import com.zalrovia.blue_skies.BlueSkies;
import com.zalrovia.blue_skies.block_entity.KeystoneBlockEntity;
import com.zalrovia.blue_skies.blocks.dungeon.PoisonKeystoneBlock;
import com.zalrovia.blue_skies.data.providers.SkiesLootProv;
import com.zalrovia.blue_skies.registries.SkiesBlocks;
import com.zalrovia.blue_skies.registries.SkiesEntityTypes;
import com.zalrovia.blue_skies.registries.SkiesStructures;
import com.zalrovia.blue_skies.world.util.structure_processors.VinesProcessor;
import com.zalrovia.structure_gel.api.structure.GelTemplateStructurePiece;
import com.zalrovia.structure_gel.api.structure.processor.RandomBlockSwapProcessor;
import com.zalrovia.structure_gel.api.structure.processor.RemoveGelStructureProcessor;
import com.mojang.datafixers.util.Pair;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.stream.Collectors;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Vec3i;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.entity.RandomizableContainerBlockEntity;
import net.minecraft.world.level.block.entity.SpawnerBlockEntity;
import net.minecraft.world.level.levelgen.structure.BoundingBox;
import net.minecraft.world.level.levelgen.structure.pieces.StructurePieceSerializationContext;
import net.minecraft.world.level.levelgen.structure.pieces.StructurePiecesBuilder;
import net.minecraft.world.level.levelgen.structure.templatesystem.BlockIgnoreProcessor;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureManager;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructurePlaceSettings;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplate;

public class PoisonDungeonPieces
{
	private static final ResourceLocation TREE = BlueSkies.locate("dungeons/everdawn/poison/tree");
	private static final ResourceLocation TUNNEL = BlueSkies.locate("dungeons/everdawn/poison/entry_tunnel");

	/**
	 * Floors sit at heights 45, 35, 25 and 15, and the boss floor at 5, all centred on the surface
	 * column. Their level numbers 0 to 4 choose each floor's template variants. Each Floor after
	 * the first takes the previous floor's exitPair as its centre, so its entry cell lies directly
	 * under the stairway cell above.
	 */
	public static void assemble(StructureManager templateManager, BlockPos surfacePos, Rotation rotation, StructurePiecesBuilder pieces, Random rand)
	{
		List<Floor> floors = new ArrayList<>();
		int y = 45;

		// A surface position lower than 60 is rebuilt at height 60, so the tunnel loop below
		// always runs at least from 50 to 60, which is 11 pieces.
		if (surfacePos.m_123342_() < 60)
			surfacePos = new BlockPos(surfacePos.m_123341_(), 60, surfacePos.m_123343_());

		floors.add(new Floor(0, new BlockPos(surfacePos.m_123341_(), y, surfacePos.m_123343_()), Pair.of(8, 8), rand));

		for (int i = 0; i < 3; ++i)
			floors.add(new Floor(i + 1, new BlockPos(surfacePos.m_123341_(), y - (i + 1) * 10, surfacePos.m_123343_()), floors.get(i).exitPair, rand));

		// floors.size() is 4 here, so the boss floor gets level 4 and height 45 − 40 = 5. Level 4
		// is the only level BossRoom has a template for.
		floors.add(new BossFloor(floors.size(), new BlockPos(surfacePos.m_123341_(), y - floors.size() * 10, surfacePos.m_123343_()), floors.get(floors.size() - 1).exitPair, rand));

		// Every floor is fully generated in its constructor before any piece is added, because
		// each floor needs the exit of the one above.
		floors.forEach(floor -> floor.addPieces(pieces, templateManager));

		// One tunnel piece per block of height, from 50 up to the surface height inclusive, offset
		// by 2 on both horizontal axes from the grid centre.
		for (int i = y + 5; i <= surfacePos.m_123342_(); ++i)
			pieces.m_142679_(new Piece(templateManager, new BlockPos(surfacePos.m_123341_() + 2, i, surfacePos.m_123343_() + 2), TUNNEL, rand));

		pieces.m_142679_(new Piece(templateManager, surfacePos.m_142082_(-6, 0, -7), TREE, rand));
	}

	/**
	 * Holds one level as a 16x16 grid read as map.get(x).get(z); a null cell gets no piece. init
	 * runs from the constructor, so a subclass that overrides it can only rely on fields assigned
	 * before that call.
	 */
	public static class Floor
	{
		public List<List<Segment>> map = new ArrayList<>();
		public final BlockPos worldPos;
		/**
		 * Cell of this floor's stairway, which the next floor uses as its centre. It stays (8, 8)
		 * on a floor whose init never sets it, such as BossFloor.
		 */
		public Pair<Integer, Integer> exitPair = Pair.of(8, 8);
		public final Random rand;
		public final int level;
		public static final int size = 16;

		public Floor(int level, BlockPos worldPos, Pair<Integer, Integer> center, Random rand)
		{
			this.level = level;
			this.worldPos = worldPos;
			// rand must be assigned before init runs, because every random choice in init draws
			// from it.
			this.rand = rand;

			for (int x = 0; x < size; ++x)
			{
				List<Segment> subList = new ArrayList<>(size);

				for (int z = 0; z < size; ++z)
					subList.add(null);

				this.map.add(subList);
			}

			this.init(center);
		}

		public void init(Pair<Integer, Integer> center)
		{
			// The centre is opened first, so getRandomSegmentPos always finds at least one
			// non-null cell and can stop.
			this.set(center.getFirst(), center.getSecond(), new Intersection.Cross());

			List<Pair<Integer, Integer>> firstBranches = new ArrayList<>();
			// The bound is drawn again on each check. Since it is 3 or 4, the first three checks
			// always pass and a fourth passes half the time, giving 3 or 4 branches from the
			// centre.
			for (int i = 0; i < this.rand.nextInt(2) + 3; i++)
				firstBranches.add(Pair.of(this.rand.nextInt(size), this.rand.nextInt(size)));
			firstBranches.forEach(pair -> this.connect(center.getFirst(), center.getSecond(), pair.getFirst(), pair.getSecond()));

			// In the same way this makes 6 to 10 extra corridors, each from a random existing cell
			// (never a BossRoom) to a random cell anywhere on the grid.
			for (int i = 0; i < this.rand.nextInt(5) + 6; i++)
			{
				Pair<Integer, Integer> from = this.getRandomSegmentPos();
				Pair<Integer, Integer> to = this.randomPair();
				this.connect(from.getFirst(), from.getSecond(), to.getFirst(), to.getSecond());
			}

			// connect leaves every junction as a Cross. updateIntersections turns each one into
			// the shape its real neighbours need, and only afterwards is the centre marked as the
			// entry, so it keeps that shape.
			this.updateIntersections();
			this.changeToEntry(center);

			List<Pair<Integer, Integer>> deadEnds = new ArrayList<>();
			List<Pair<Integer, Integer>> crosses = new ArrayList<>();
			List<Pair<Integer, Integer>> anyOfThem = new ArrayList<>();


			// Only the centre can end up in anyOfThem, so it is the last-resort exit when the
			// floor has no other dead end or cross.
			for (int x = 0; x < size; ++x)
			{
				for (int z = 0; z < size; ++z)
				{
					Segment seg = this.get(x, z);
					if (seg != null && seg instanceof Intersection)
					{
						if (!Pair.of(x, z).equals(center))
						{
							if (seg instanceof Intersection.End)
								deadEnds.add(Pair.of(x, z));
							else if (seg instanceof Intersection.Cross)
								crosses.add(Pair.of(x, z));
						}
						else
							anyOfThem.add(Pair.of(x, z));
					}
				}
			}

			// A dead end is preferred for the exit. It becomes a Stairway.End with the same
			// rotation, so it still opens toward its one corridor. Otherwise a cross, or finally
			// the centre, becomes a Stairway.Cross.
			if (!deadEnds.isEmpty())
			{
				this.exitPair = deadEnds.get(this.rand.nextInt(deadEnds.size()));
				this.set(this.exitPair.getFirst(), this.exitPair.getSecond(), new Stairway.End(this.get(this.exitPair.getFirst(), this.exitPair.getSecond()).rotation));
			}
			else
			{
				if (!crosses.isEmpty())
					this.exitPair = crosses.get(this.rand.nextInt(crosses.size()));
				else
					this.exitPair = anyOfThem.get(this.rand.nextInt(anyOfThem.size()));

				this.set(this.exitPair.getFirst(), this.exitPair.getSecond(), new Stairway.Cross(this.get(this.exitPair.getFirst(), this.exitPair.getSecond()).rotation));
			}

			// Stairways are not Intersections, so both the exit cell and the entry cell are left
			// out of chest and key selection.
			List<Pair<Integer, Integer>> intersections = new ArrayList<>();
			for (int x = 0; x < size; ++x)
			{
				for (int z = 0; z < size; ++z)
				{
					Segment checking = this.get(x, z);
					if (checking != null && checking instanceof Intersection && !((Intersection) checking).entry)
						intersections.add(Pair.of(x, z));
				}
			}

			// Each remaining junction becomes a chest room with probability 0.4.
			intersections.forEach(p -> {
				if (this.rand.nextFloat() < 0.4F)
					((Intersection) this.get(p)).setChest(true);
			});

			// One junction also carries the key and is forced to be a chest room, so on levels 0
			// to 3 it always uses a chest template. With no non-entry junction, nextInt(0) throws.
			Intersection keyRoom = (Intersection) this.get(intersections.get(this.rand.nextInt(intersections.size())));
			keyRoom.setKey(true);
			keyRoom.setChest(true);
		}

		/**
		 * Replaces the cell with an entry variant of the same shape and rotation, so its openings
		 * do not change. Any other segment type, Cross included, becomes an entry Cross.
		 */
		public void changeToEntry(Pair<Integer, Integer> position)
		{
			Segment segOld = this.get(position.getFirst(), position.getSecond());
			Segment segNew = new Intersection.Cross(segOld.rotation, true);

			if (segOld != null)
			{
				if (segOld instanceof Intersection.End)
					segNew = new Intersection.End(segOld.rotation, true);
				else if (segOld instanceof Intersection.IShape)
					segNew = new Intersection.IShape(segOld.rotation, true);
				else if (segOld instanceof Intersection.LShape)
					segNew = new Intersection.LShape(segOld.rotation, true);
				else if (segOld instanceof Intersection.TShape)
					segNew = new Intersection.TShape(segOld.rotation, true);
			}

			this.set(position.getFirst(), position.getSecond(), segNew);
		}

		/**
		 * Reshapes every Intersection from the neighbours that open toward it. Neighbours replaced
		 * earlier in the same pass are read in their new form; each replacement opens exactly on
		 * the sides that were found, so later cells still see the same openings. A junction with 0
		 * or 4 openings is left as it was.
		 */
		public void updateIntersections()
		{
			for (int x = 0; x < size; ++x)
			{
				for (int z = 0; z < size; ++z)
				{
					if (this.get(x, z) != null)
					{
						Rotation rot;

						if (this.get(x, z) instanceof Intersection)
						{
							List<Direction> conns = ((Intersection) this.get(x, z)).getSurroundingConnections(x, z, this);
							switch (conns.size())
							{
							// One opening gives an End whose single north opening is turned toward
							// that neighbour: NONE for north, CLOCKWISE_90 for east, CLOCKWISE_180
							// for south, COUNTERCLOCKWISE_90 for west.
							case 1:
								rot = Rotation.NONE;

								if (conns.contains(Direction.EAST))
									rot = Rotation.CLOCKWISE_90;
								else if (conns.contains(Direction.SOUTH))
									rot = Rotation.CLOCKWISE_180;
								else if (conns.contains(Direction.WEST))
									rot = Rotation.COUNTERCLOCKWISE_90;

								this.set(x, z, new Intersection.End(rot, false));
								break;
							// Two openings are either opposite or adjacent. Opposite openings give
							// an IShape with one of its two equivalent rotations. For adjacent
							// openings exactly one rotation moves the LShape's north and west
							// openings onto them; for example, north and east match CLOCKWISE_90.
							case 2:
								if (conns.containsAll(ImmutableList.of(Direction.NORTH, Direction.SOUTH)) && !conns.containsAll(ImmutableList.of(Direction.EAST, Direction.WEST)))
									this.set(x, z, new Intersection.IShape(this.rand.nextBoolean() ? Rotation.NONE : Rotation.CLOCKWISE_180, false));
								else if (!conns.containsAll(ImmutableList.of(Direction.NORTH, Direction.SOUTH)) && conns.containsAll(ImmutableList.of(Direction.EAST, Direction.WEST)))
									this.set(x, z, new Intersection.IShape(this.rand.nextBoolean() ? Rotation.CLOCKWISE_90 : Rotation.COUNTERCLOCKWISE_90, false));

								for (Rotation rot2 : Rotation.values())
									if (conns.containsAll(ImmutableList.of(rot2.m_55954_(Direction.NORTH), rot2.m_55954_(Direction.WEST))))
										this.set(x, z, new Intersection.LShape(rot2, false));

								break;
							// Three openings give a TShape rotated by the side that is missing:
							// south missing keeps NONE, west gives CLOCKWISE_90, north gives
							// CLOCKWISE_180, and east gives COUNTERCLOCKWISE_90.
							case 3:
								rot = Rotation.NONE;

								if (!conns.contains(Direction.WEST))
									rot = Rotation.CLOCKWISE_90;
								else if (!conns.contains(Direction.NORTH))
									rot = Rotation.CLOCKWISE_180;
								else if (!conns.contains(Direction.EAST))
									rot = Rotation.COUNTERCLOCKWISE_90;

								this.set(x, z, new Intersection.TShape(rot, false));
								break;
							}
						}
						else if (this.get(x, z) instanceof Hallway)
							this.set(x, z, new Hallway(this.get(x, z).rotation.m_55952_(this.rand.nextBoolean() ? Rotation.NONE : Rotation.CLOCKWISE_180)));
					}
				}
			}
		}

		/**
		 * Draws random cells until one holds a segment that is not a BossRoom. It depends on such
		 * a cell existing, which the centre set at the start of init provides.
		 */
		public Pair<Integer, Integer> getRandomSegmentPos()
		{
			Pair<Integer, Integer> pair = Pair.of(8, 8);
			Segment segment = null;

			while (segment == null || segment != null && segment instanceof BossRoom)
			{
				pair = this.randomPair();
				segment = this.get(pair);
			}
			return pair;
		}

		public Pair<Integer, Integer> randomPair()
		{
			return Pair.of(this.rand.nextInt(size), this.rand.nextInt(size));
		}

		@Nullable
		public Segment get(int x, int z)
		{
			return this.map.get(x).get(z);
		}

		@Nullable
		public Segment get(Pair<Integer, Integer> pair)
		{
			return this.get(pair.getFirst(), pair.getSecond());
		}

		public void set(int x, int z, Segment segment)
		{
			this.map.get(x).set(z, segment);
		}

		/**
		 * Carves an L-shaped corridor. Both ends become Crosses (the target only if it is not a
		 * BossRoom), then the path walks one axis and then the other, in random order. For
		 * example, (2,3) to (5,7) with x first gives hallways at (3,3) and (4,3), a Cross at the
		 * corner (5,3), hallways at (5,4) to (5,6), and a Cross at (5,7).
		 */
		public void connect(int x, int z, int x1, int z1)
		{
			this.set(x, z, new Intersection.Cross());
			if (this.get(x1, z1) == null || !(this.get(x1, z1) instanceof BossRoom))
				this.set(x1, z1, new Intersection.Cross());

			if (this.rand.nextBoolean())
			{
				// placements caps each walk at 50 steps. On a 16-wide grid a walk needs at most
				// 15.
				int placements = 0;
				while (x != x1 && placements < 50)
				{
					if (x < x1)
						x++;
					if (x > x1)
						x--;

					// Empty cells become hallways along the walking axis: CLOCKWISE_90 along x and
					// NONE along z. An occupied cell that is not already such a hallway, such as a
					// crossing hallway or any junction, becomes a Cross.
					if (this.get(x, z) == null)
						this.set(x, z, new Hallway(Rotation.CLOCKWISE_90));
					else if (!this.get(x, z).equals(new Hallway(Rotation.CLOCKWISE_90)))
						this.set(x, z, new Intersection.Cross());

					++placements;
				}
				if (x == x1)
					this.set(x, z, new Intersection.Cross());

				placements = 0;
				while (z != z1 && placements < 50)
				{
					if (z < z1)
						z++;
					if (z > z1)
						z--;

					if (this.get(x, z) == null)
						this.set(x, z, new Hallway(Rotation.NONE));
					else if (!this.get(x, z).equals(new Hallway(Rotation.NONE)))
						this.set(x, z, new Intersection.Cross());

					++placements;
				}
			}
			else
			{
				int placements = 0;
				while (z != z1 && placements < 50)
				{
					if (z < z1)
						z++;
					if (z > z1)
						z--;

					if (this.get(x, z) == null)
						this.set(x, z, new Hallway(Rotation.NONE));
					else if (!this.get(x, z).equals(new Hallway(Rotation.NONE)))
						this.set(x, z, new Intersection.Cross());

					++placements;
				}
				if (z == z1)
					this.set(x, z, new Intersection.Cross());

				placements = 0;
				while (x != x1 && placements < 50)
				{
					if (x < x1)
						x++;
					if (x > x1)
						x--;

					if (this.get(x, z) == null)
						this.set(x, z, new Hallway(Rotation.CLOCKWISE_90));
					else if (!this.get(x, z).equals(new Hallway(Rotation.CLOCKWISE_90)))
						this.set(x, z, new Intersection.Cross());

					++placements;
				}
			}
		}

		/**
		 * Each cell spans 9 blocks and cell (8, 8) sits on worldPos, so cell (10, 5) lands 18
		 * blocks along x and 27 back along z. Stairways are lowered 5 blocks, and the boss room is
		 * moved 2 blocks toward negative x.
		 */
		public void addPieces(StructurePiecesBuilder pieces, StructureManager templateManager)
		{
			for (int x = 0; x < size; ++x)
			{
				for (int z = 0; z < size; ++z)
				{
					Segment seg = this.get(x, z);

					if (seg != null)
					{
						int yOffset = seg instanceof Stairway ? -5 : 0;
						int xOffset = seg instanceof BossRoom ? -2 : 0;
						pieces.m_142679_(new Piece(templateManager, new BlockPos(this.worldPos.m_123341_() + (x - 8) * 9 + xOffset, this.worldPos.m_123342_() + yOffset, this.worldPos.m_123343_() + (z - 8) * 9), seg, this.level, this.rand));
					}
				}
			}
		}
	}

	/**
	 * Final level. Instead of the random maze it carves one corridor from the entry centre to a
	 * boss room covering 3x3 cells, and it sets no exit, chests or key.
	 */
	public static class BossFloor extends Floor
	{
		public BossFloor(int level, BlockPos worldPos, Pair<Integer, Integer> center, Random rand)
		{
			super(level, worldPos, center, rand);
		}

		@Override
		public void init(Pair<Integer, Integer> center)
		{
			final int middle = Floor.size / 2;
			Pair<Integer, Integer> bossPos = Pair.of(middle, middle);

			// The boss room covers cells bossPos to bossPos + 2 on both axes. When the entry lies
			// within 3 cells of (8, 8) on both axes, the room moves to (13, 13), and cells 13 to
			// 15 still fit the grid. For example, entry (10, 6) moves it and entry (12, 8) does
			// not.
			if (center.getFirst() >= bossPos.getFirst() - 3 && center.getFirst() <= bossPos.getFirst() + 3 && center.getSecond() >= bossPos.getSecond() - 3 && center.getSecond() <= bossPos.getSecond() + 3)
				bossPos = Pair.of(middle + 5, middle + 5);

			this.set(center.getFirst(), center.getSecond(), new Intersection.Cross());
			// The corridor aims at the middle cell of the 3x3 block. Clearing the block afterwards
			// removes the corridor's last cells inside it, so the corridor ends beside the middle
			// of one side, which is where BossRoom.getSurroundingConnections looks.
			this.connect(center.getFirst(), center.getSecond(), bossPos.getFirst() + 1, bossPos.getSecond() + 1);

			for (int x = bossPos.getFirst(); x < bossPos.getFirst() + 3; ++x)
				for (int z = bossPos.getSecond(); z < bossPos.getSecond() + 3; ++z)
					this.set(x, z, null);

			// The BossRoom is stored only in the corner cell. The other eight cells stay null, and
			// addPieces skips them.
			this.set(bossPos.getFirst(), bossPos.getSecond(), new BossRoom(Rotation.NONE));

			// A first BossRoom is placed so its neighbour check can run. The first side found in
			// the order south, east, west sets the facing, and north is the default.
			List<Direction> conns = this.get(bossPos.getFirst(), bossPos.getSecond()).getSurroundingConnections(bossPos.getFirst(), bossPos.getSecond(), this);
			Rotation rot = Rotation.NONE;

			if (conns.contains(Direction.SOUTH))
				rot = Rotation.CLOCKWISE_180;
			else if (conns.contains(Direction.EAST))
				rot = Rotation.CLOCKWISE_90;
			else if (conns.contains(Direction.WEST))
				rot = Rotation.COUNTERCLOCKWISE_90;

			this.set(bossPos.getFirst(), bossPos.getSecond(), new BossRoom(rot));

			this.updateIntersections();
			this.changeToEntry(center);
		}

		/**
		 * Splits every connection into two straight legs, shorter axis first. This makes the
		 * random axis order in Floor.connect irrelevant and the path fixed. For example, (3, 5) to
		 * (9, 14) has |dx| 6 < |dz| 9, so it runs to (9, 5) and then to (9, 14).
		 */
		@Override
		public void connect(int x, int z, int x1, int z1)
		{
			if (Math.abs(x - x1) < Math.abs(z - z1))
			{
				super.connect(x, z, x1, z);
				super.connect(x1, z, x1, z1);
			}
			else
			{
				super.connect(x, z, x, z1);
				super.connect(x, z1, x1, z1);
			}
		}
	}

	/**
	 * One grid cell: its rotation, the sides it opens on through getConnections, and a per-level
	 * table of template names that initPieces fills on demand.
	 */
	public static abstract class Segment
	{
		public List<Direction> connections = new ArrayList<>();
		public Map<Integer, List<ResourceLocation>> pieces = new HashMap<>();
		public Rotation rotation = Rotation.NONE;

		/**
		 * initPieces runs on every call, so the table reflects the current entry and chest flags.
		 * A level with no list falls back to whichever entry the HashMap yields first, which has
		 * no fixed order. An empty table logs a warning and returns the location "empty".
		 */
		public ResourceLocation getRandom(int level, Random rand)
		{
			this.initPieces();
			if (this.pieces.containsKey(level))
				return this.pieces.get(level).get(rand.nextInt(this.pieces.get(level).size()));
			else if (this.pieces.entrySet().stream().findFirst().isPresent())
			{
				Map.Entry<Integer, List<ResourceLocation>> entry = this.pieces.entrySet().stream().findFirst().get();
				return entry.getValue().get(rand.nextInt(entry.getValue().size()));
			}
			else
				BlueSkies.LOGGER.warn(String.format("Missing structure pieces for %s on floor %d", SkiesStructures.POISON_DUNGEON.getStructure().getRegistryName(), level));

			return new ResourceLocation("empty");
		}

		protected abstract void initPieces();

		/**
		 * The base opens on no side. Stairways inherit this, and they are only placed after
		 * updateIntersections has shaped their neighbours.
		 */
		public List<Direction> getConnections()
		{
			return ImmutableList.of();
		}

		/**
		 * A side counts only when the neighbour exists and opens back toward this cell; 15 is the
		 * last index of the 16-wide grid.
		 */
		public List<Direction> getSurroundingConnections(int x, int z, Floor floor)
		{
			List<Direction> directions = new ArrayList<>();

			if (x > 0 && floor.get(x - 1, z) != null && floor.get(x - 1, z).getConnections().contains(Direction.EAST))
				directions.add(Direction.WEST);
			if (x < 15 && floor.get(x + 1, z) != null && floor.get(x + 1, z).getConnections().contains(Direction.WEST))
				directions.add(Direction.EAST);
			if (z > 0 && floor.get(x, z - 1) != null && floor.get(x, z - 1).getConnections().contains(Direction.SOUTH))
				directions.add(Direction.NORTH);
			if (z < 15 && floor.get(x, z + 1) != null && floor.get(x, z + 1).getConnections().contains(Direction.NORTH))
				directions.add(Direction.SOUTH);

			return directions;
		}

		protected void addPieces(int level, String... names)
		{
			// Turns each short name into a location under dungeons/everdawn/poison/ through
			// BlueSkies.locate, so "hallway/thin_2" becomes
			// dungeons/everdawn/poison/hallway/thin_2. Any list already stored for that level is
			// replaced.
			this.pieces.put(level, Arrays.asList(names).stream().map(s -> BlueSkies.locate("dungeons/everdawn/poison/" + s)).collect(Collectors.toList()));
		}

		/**
		 * This overloads Object.equals rather than overriding it. Only calls whose argument is
		 * statically a Segment, as in connect, use it; collections that compare elements do not.
		 */
		public boolean equals(Segment segment)
		{
			return this.rotation == segment.rotation && this.getClass() == segment.getClass();
		}
	}

	public static abstract class Intersection extends Segment
	{
		public boolean hasConnection = false;
		public boolean entry = false;
		public boolean chestRoom = false;
		public boolean key = false;
		public String type = "cross";

		@Override
		protected void initPieces()
		{
			// An entry cell uses the entry folder even when chestRoom is set. Chest rooms on
			// levels 0 to 3 use a _chest_ name and level 4 does not. For example, a chest TShape
			// on level 2 gives intersection/room/t_chest_2, and an entry Cross on level 4 gives
			// intersection/entry/cross_4.
			String prefix = "intersection/" + (this.entry ? "entry/" : this.chestRoom ? "room/" : "") + this.type;

			for (int floor = 0; floor < 5; ++floor)
				this.addPieces(floor, prefix + (this.chestRoom && floor < 4 ? "_chest_" : "_") + floor);
		}

		public void setChest(boolean hasChest)
		{
			this.chestRoom = hasChest;
		}

		public void setKey(boolean key)
		{
			this.key = key;
		}

		public static class Cross extends Intersection
		{
			/**
			 * Used for every junction carved before updateIntersections reshapes it.
			 */
			public Cross()
			{
				this(Rotation.NONE, false);
			}

			public Cross(Rotation rotation, boolean entry)
			{
				this.rotation = rotation;
				this.entry = entry;
			}

			@Override
			public List<Direction> getConnections()
			{
				return ImmutableList.of(Direction.WEST, Direction.EAST, Direction.NORTH, Direction.SOUTH);
			}
		}

		/**
		 * Opens north, east and west before rotation, so at NONE it is closed to the south.
		 */
		public static class TShape extends Intersection
		{
			public TShape(Rotation rotation, boolean entry)
			{
				this.rotation = rotation;
				this.entry = entry;
				this.type = "t";
			}

			@Override
			public List<Direction> getConnections()
			{
				return ImmutableList.of(this.rotation.m_55954_(Direction.NORTH), this.rotation.m_55954_(Direction.EAST), this.rotation.m_55954_(Direction.WEST));
			}
		}

		/**
		 * Opens north and west before rotation, which matches the corner test in
		 * updateIntersections.
		 */
		public static class LShape extends Intersection
		{
			public LShape(Rotation rotation, boolean entry)
			{
				this.rotation = rotation;
				this.entry = entry;
				this.type = "l";
			}

			@Override
			public List<Direction> getConnections()
			{
				return ImmutableList.of(this.rotation.m_55954_(Direction.NORTH), this.rotation.m_55954_(Direction.WEST));
			}
		}

		public static class IShape extends Intersection
		{
			public IShape(Rotation rotation, boolean entry)
			{
				this.rotation = rotation;
				this.entry = entry;
				this.type = "i";
			}

			@Override
			public List<Direction> getConnections()
			{
				return ImmutableList.of(this.rotation.m_55954_(Direction.NORTH), this.rotation.m_55954_(Direction.SOUTH));
			}
		}

		public static class End extends Intersection
		{
			public End(Rotation rotation, boolean entry)
			{
				this.rotation = rotation;
				this.entry = entry;
				this.type = "end";
			}

			@Override
			public List<Direction> getConnections()
			{
				return ImmutableList.of(this.rotation.m_55954_(Direction.NORTH));
			}
		}
	}

	public static class Hallway extends Segment
	{
		public Hallway(Rotation rotation)
		{
			this.rotation = rotation;
		}

		@Override
		protected void initPieces()
		{
			// Levels 0 to 3 choose between a thin and a thick hallway; level 4 has only the thick
			// one.
			for (int i = 0; i < 4; ++i)
				this.addPieces(i, "hallway/thin_" + i, "hallway/thick_" + i);
			this.addPieces(4, "hallway/thick_4");
		}

		@Override
		public List<Direction> getConnections()
		{
			return ImmutableList.of(this.rotation.m_55954_(Direction.NORTH), this.rotation.m_55954_(Direction.SOUTH));
		}
	}

	/**
	 * A floor's exit cell, placed 5 blocks lower than other cells. Its templates exist only for
	 * levels 0 to 3, the levels on which Floor.init runs.
	 */
	public static abstract class Stairway extends Segment
	{
		public Stairway(Rotation rotation)
		{
			this.rotation = rotation;
		}

		public static class Cross extends Stairway
		{
			public Cross(Rotation rotation)
			{
				super(rotation);
			}

			@Override
			protected void initPieces()
			{
				for (int i = 0; i < 4; ++i)
					this.addPieces(i, "stairway/cross_" + i);
			}
		}

		public static class End extends Stairway
		{
			public End(Rotation rotation)
			{
				super(rotation);
			}

			@Override
			protected void initPieces()
			{
				for (int i = 0; i < 4; ++i)
					this.addPieces(i, "stairway/end_" + i);
			}
		}
	}

	public static class BossRoom extends Segment
	{
		public BossRoom(Rotation rotation)
		{
			this.rotation = rotation;
		}

		@Override
		protected void initPieces()
		{
			// Level 4 is the only level with a template, matching the boss floor. Its one opening
			// faces the corridor found in BossFloor.init.
			this.addPieces(4, "boss_room");
		}

		@Override
		public List<Direction> getConnections()
		{
			return List.of(this.rotation.m_55954_(Direction.NORTH));
		}

		// The boss room covers 3x3 cells, so the neighbours checked are the ones beside the middle of each side
		@Override
		public List<Direction> getSurroundingConnections(int x, int z, Floor floor)
		{
			List<Direction> directions = new ArrayList<>();

			if (x > 0 && z < 15 && floor.get(x - 1, z + 1) != null && floor.get(x - 1, z + 1).getConnections().contains(Direction.EAST))
				directions.add(Direction.WEST);
			if (x < 13 && z > 0 && floor.get(x + 3, z + 1) != null && floor.get(x + 3, z + 1).getConnections().contains(Direction.WEST))
				directions.add(Direction.EAST);
			if (x < 15 && z > 0 && floor.get(x + 1, z - 1) != null && floor.get(x + 1, z - 1).getConnections().contains(Direction.SOUTH))
				directions.add(Direction.NORTH);
			if (x < 15 && z < 13 && floor.get(x + 1, z + 3) != null && floor.get(x + 1, z + 3).getConnections().contains(Direction.NORTH))
				directions.add(Direction.SOUTH);

			return directions;
		}
	}

	public static class Piece extends GelTemplateStructurePiece
	{
		private final boolean hasKey;

		/**
		 * The template is chosen from the segment for this level inside the super call. The key
		 * flag is taken only from Intersections, and later decides the chest loot table.
		 */
		public Piece(StructureManager templateManager, BlockPos pos, Segment segment, int level, Random rand)
		{
			super(SkiesStructures.POISON_DUNGEON.getPieceType(), 0, templateManager, segment.getRandom(level, rand), pos);

			this.hasKey = segment instanceof Intersection ? ((Intersection) segment).key : false;
			this.f_73379_ = segment.rotation;
			this.f_73658_ = pos;

			this.setupPlaceSettings(templateManager);
		}

		/**
		 * Used for the tree and tunnel templates, which have no rotation and never hold the key.
		 */
		public Piece(StructureManager templateManager, BlockPos pos, ResourceLocation name, Random rand)
		{
			super(SkiesStructures.POISON_DUNGEON.getPieceType(), 0, templateManager, name, pos);

			this.hasKey = false;
			this.f_73379_ = Rotation.NONE;
			this.f_73658_ = pos;

			this.setupPlaceSettings(templateManager);
		}

		/**
		 * Restores a saved piece. "HasKey" must match the name written in m_183620_.
		 */
		public Piece(StructurePieceSerializationContext context, CompoundTag nbt)
		{
			super(SkiesStructures.POISON_DUNGEON.getPieceType(), nbt, context.f_192764_());

			this.hasKey = nbt.m_128471_("HasKey");

			this.setupPlaceSettings(context.f_192764_());
		}

		@Override
		protected void m_183620_(StructurePieceSerializationContext context, CompoundTag nbt)
		{
			super.m_183620_(context, nbt);
			nbt.m_128379_("HasKey", this.hasKey);
		}

		@Override
		public StructurePlaceSettings getPlaceSettings(StructureManager templateManager)
		{
			// The pivot is the middle of the template's footprint, found by integer halving (a
			// 9-wide template gives 4), so rotation turns it about its middle rather than a
			// corner.
			Vec3i sizePos = templateManager.m_163774_(this.m_142415_()).get().m_163801_();
			BlockPos centerPos = new BlockPos(sizePos.m_123341_() / 2, 0, sizePos.m_123343_() / 2);

			StructurePlaceSettings settings = new StructurePlaceSettings().m_163782_(false).m_74379_(this.f_73379_).m_74385_(centerPos);

			settings.m_74383_(RemoveGelStructureProcessor.INSTANCE);
			settings.m_74383_(BlockIgnoreProcessor.f_74046_);
			settings.m_74383_(new VinesProcessor());

			// The level branches depend on the digit at the end of the stored name string, as
			// written by addPieces. The tree, tunnel and boss room names end in no digit and skip
			// this chain.
			String key = this.f_163658_;
			if (key.endsWith("_0"))
			{
				for (Block block : new Block[] { SkiesBlocks.poison_stone_slab, SkiesBlocks.poison_stone_stairs })
					settings.m_74383_(new RandomBlockSwapProcessor(block, 0.5F, Blocks.f_50016_));
				settings.m_74383_(new RandomBlockSwapProcessor(SkiesBlocks.poison_stone, 0.02F, SkiesBlocks.glowing_poison_stone));
			}
			else if (key.endsWith("_1"))
			{
				for (Block block : new Block[] { SkiesBlocks.poison_stone_slab, SkiesBlocks.poison_stone_stairs, SkiesBlocks.poison_stonebrick_slab, SkiesBlocks.poison_stonebrick_stairs })
					settings.m_74383_(new RandomBlockSwapProcessor(block, 0.5F, Blocks.f_50016_));

				settings.m_74383_(new RandomBlockSwapProcessor(SkiesBlocks.poison_stone, 0.02F, SkiesBlocks.glowing_poison_stone));
				settings.m_74383_(new RandomBlockSwapProcessor(SkiesBlocks.poison_stone, 0.3F, SkiesBlocks.rough_poison_stonebrick));
			}
			else if (key.endsWith("_2"))
			{
				for (Block block : new Block[] { SkiesBlocks.poison_stone_slab, SkiesBlocks.poison_stone_stairs, SkiesBlocks.poison_stonebrick_slab, SkiesBlocks.poison_stonebrick_stairs })
					settings.m_74383_(new RandomBlockSwapProcessor(block, 0.5F, Blocks.f_50016_));

				settings.m_74383_(new RandomBlockSwapProcessor(SkiesBlocks.poison_stone, 0.02F, SkiesBlocks.glowing_poison_stone));
				settings.m_74383_(new RandomBlockSwapProcessor(SkiesBlocks.poison_stone, 0.75F, SkiesBlocks.rough_poison_stonebrick));
			}
			else if (key.endsWith("_3"))
			{
				settings.m_74383_(new RandomBlockSwapProcessor(Blocks.f_50141_, 0.5F, SkiesBlocks.rough_poison_stonebrick));
				settings.m_74383_(new RandomBlockSwapProcessor(SkiesBlocks.poison_stonebrick, 0.5F, SkiesBlocks.rough_poison_stonebrick));
				// A level-3 chest room skips the 0.8 webbing swap and gets the 0.3 one from the
				// chest branch below instead.
				if (!key.contains("_chest"))
				{
					settings.m_74383_(new RandomBlockSwapProcessor(SkiesBlocks.spider_webbing, 0.8F, Blocks.f_50016_));
				}
			}
			else if (key.endsWith("_4"))
			{
				if (!key.contains("_chest"))
				{
					settings.m_74383_(new RandomBlockSwapProcessor(SkiesBlocks.spider_webbing, 0.8F, Blocks.f_50016_));
				}
			}

			// The tunnel name ends in no digit, so these two swaps are its only random ones.
			if (TUNNEL.equals(this.m_142415_()))
			{
				settings.m_74383_(new RandomBlockSwapProcessor(SkiesBlocks.lunar_stone, 0.8F, SkiesBlocks.lunar_cobblestone));
				settings.m_74383_(new RandomBlockSwapProcessor(SkiesBlocks.lunar_stone, 0.5F, SkiesBlocks.poison_stone));
			}

			// Applies to chest rooms on any level, on top of the level branch above.
			if (key.contains("_chest"))
			{
				settings.m_74383_(new RandomBlockSwapProcessor(Blocks.f_50033_, 0.3F, Blocks.f_50016_));
				settings.m_74383_(new RandomBlockSwapProcessor(SkiesBlocks.spider_webbing, 0.3F, Blocks.f_50016_));
			}

			if (key.contains("boss_room"))
			{
				settings.m_74383_(new RandomBlockSwapProcessor(SkiesBlocks.poison_stonebrick, 0.08F, SkiesBlocks.rough_poison_stonebrick));
				settings.m_74383_(new RandomBlockSwapProcessor(SkiesBlocks.poison_stone, 0.08F, SkiesBlocks.glowing_poison_stone));
			}

			return settings;
		}

		@Override
		protected void m_7756_(String key, BlockPos pos, ServerLevelAccessor level, Random rand, BoundingBox sbb)
		{
			// Marker keys are tested independently, so a key containing both "chest" and "spawner"
			// runs both branches, while "keystone" must match exactly. The container under a chest
			// marker gets a loot table only when it lies inside sbb, but the marker block is
			// overwritten in every case.
			if (key.contains("chest"))
			{
				BlockPos downPos = pos.m_7495_();
				if (sbb.m_71051_(downPos))
					RandomizableContainerBlockEntity.m_59620_(level, rand, downPos, this.hasKey ? SkiesLootProv.POISON_CHEST_KEY : SkiesLootProv.POISON_CHEST);
				level.m_7731_(pos, Blocks.f_50016_.m_49966_(), 2);
			}

			if (key.contains("spawner"))
			{
				level.m_7731_(pos, Blocks.f_50085_.m_49966_(), 2);

				if (level.m_7702_(pos) instanceof SpawnerBlockEntity spawner)
					spawner.m_59801_().m_45462_(rand.nextBoolean() ? SkiesEntityTypes.VENOM_SPIDER : EntityType.f_20554_);
			}

			if ("keystone".equals(key))
			{
				level.m_7731_(pos, SkiesBlocks.rough_poison_stonebrick.m_49966_(), 2);

				// The keystone is looked up at pos.m_6630_(2). Both of its offsets start from (0,
				// -1, 0) and are moved along the keystone's facing by −3 and −12.
				if (level.m_7702_(pos.m_6630_(2)) instanceof KeystoneBlockEntity.PoisonKeystoneBlockEntity keystone)
				{
					Direction dir = level.m_8055_(pos.m_6630_(2)).m_61143_(PoisonKeystoneBlock.FACING);

					keystone.setTeleportOffset(new BlockPos(0, -1, 0).m_5484_(dir, -3));
					keystone.setSpawnOffset(new BlockPos(0, -1, 0).m_5484_(dir, -12));
				}
			}
		}
	}
}
