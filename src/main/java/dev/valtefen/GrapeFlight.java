package dev.valtefen;

import com.shunnamon.busybees.entity.WorkerBee;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.EnumSet;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.pathfinder.Path;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * Flies a bee to a hover point just outside one face of a grape plant's shape. Faces where the
 * bee's hitbox fits are tried nearest first: short, clear hops are flown directly, otherwise the
 * pathfinder is used. A face that stalls or fails is not tried again.
 */
public final class GrapeFlight {

	private static final double REACH_SQR = 0.25D;         // 0.5 blocks
	private static final double DIRECT_SQR = 4.0D;         // fly straight within 2 blocks

	private final BlockPos plant;
	/**
	 * Faces stay here for the life of this object. Once all six are tried, advance can only return
	 * false.
	 */
	private final EnumSet<Direction> tried = EnumSet.noneOf(Direction.class);
	private Direction active;
	private Vec3 lastPosition;
	private int lastCheck;

	public GrapeFlight(WorkerBee bee, BlockPos pos) {
		this.plant = pos.immutable();
		// Clears any navigation or wanted position left from before.
		stop(bee);
	}

	public boolean targets(BlockPos pos) {
		return plant.equals(pos);
	}

	/** Whether the bee's current task is a loaded Vinery stem support at this position. */
	public static boolean applies(WorkerBee bee, BlockPos pos) {
		return pos.equals(bee.getTask()) && bee.level().isLoaded(pos)
				&& Crops.isStatefulSupport(bee.level().getBlockState(pos).getBlock());
	}

	private static AABB shape(Level level, BlockPos pos) {
		VoxelShape shape = level.getBlockState(pos).getShape(level, pos);
		return shape.isEmpty() ? null : shape.bounds().move(pos);
	}

	/**
	 * Whether the bee is free, within reach of the block's shape and has a clear line to it.
	 */
	public static boolean canPick(WorkerBee bee, BlockPos pos) {
		AABB box = bee.getBoundingBox(), vine = shape(bee.level(), pos);
		Vec3 center = box.getCenter();
		// Shrinking the box by 1e-7 keeps merely touching a neighbouring block from counting as a
		// collision.
		if (vine == null || box.intersects(vine) || vine.distanceToSqr(center) > REACH_SQR
				|| !bee.level().noBlockCollision(bee, box.deflate(1.0E-7))) return false;
		Vec3 touch = new Vec3(Mth.clamp(center.x, vine.minX, vine.maxX),
				Mth.clamp(center.y, vine.minY, vine.maxY),
				Mth.clamp(center.z, vine.minZ, vine.maxZ));
		// The ray's end is nudged 0.1% toward the shape's centre so it ends inside the plant
		// rather than on its surface. A hit on the plant itself counts as a clear line.
		BlockHitResult hit = bee.level().clip(new ClipContext(center, touch.lerp(vine.getCenter(), 0.001),
				ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, bee));
		return hit.getType() == HitResult.Type.MISS || pos.equals(hit.getBlockPos());
	}

	/** @return whether flight found a legal way toward a stable perch. */
	public boolean advance(WorkerBee bee) {
		Level level = bee.level();
		AABB vine = shape(level, plant), box = bee.getBoundingBox();
		if (vine == null || !Crops.isGrapePlant(level.getBlockState(plant))) return false;
		Vec3 center = box.getCenter();

		if (active != null) {
			Vec3 station = hover(vine, box, active);
			int interval = 40;
			boolean stalled = false;
			// Every 40 ticks, moving less than 0.5 blocks counts as stalled. select sets
			// lastPosition, so it is never null while active is set.
			if (bee.tickCount - lastCheck >= interval) {
				stalled = lastPosition.distanceToSqr(center) < REACH_SQR;
				lastCheck = bee.tickCount;
				lastPosition = center;
			}
			if (!stalled && fits(bee, box, station)) {
				if (direct(bee, box, station)) {
					steer(bee, station);
					return true;
				}
				// If no direct hop is possible, a path in progress is kept. A finished or lost
				// path drops this face, which is already in tried.
				if (bee.getNavigation().isInProgress()) return true;
			}
			stop(bee);
			active = null;
		}

		List<Direction> options = new ArrayList<>(EnumSet.allOf(Direction.class));
		options.removeAll(tried);
		options.removeIf(direction -> !fits(bee, box, hover(vine, box, direction)));
		// Nearest first. The direct pass runs before any pathing, so a short clear hop wins even
		// over a nearer face that needs a path.
		options.sort(Comparator.comparingDouble(direction -> center.distanceToSqr(hover(vine, box, direction))));

		for (Direction direction : options) {
			Vec3 station = hover(vine, box, direction);
			if (!direct(bee, box, station)) continue;
			select(bee, direction);
			steer(bee, station);
			return true;
		}

		for (Direction direction : options) {
			// The face is marked tried before pathing, so a face whose path fails is never
			// retried.
			tried.add(direction);
			BlockPos destination = plant.relative(direction);
			if (!level.isLoaded(destination)) continue;
			Vec3 station = hover(vine, box, direction);
			PathNavigation navigation = bee.getNavigation();
			Path path = navigation.createPath(destination, 0);
			if (path == null || !path.canReach() || path.getNodeCount() == 0) continue;

			// The path's endpoint must fit the bee and leave a clear sweep to the hover point.
			Vec3 endpoint = path.getEntityPosAtNode(bee, path.getNodeCount() - 1)
					.add(0.0, box.getYsize() / 2.0, 0.0);
			if (!fits(bee, box, endpoint) || !clearSweep(bee, at(box, endpoint), station)) continue;
			if (navigation.moveTo(path, 1.0)) {
				select(bee, direction);
				return true;
			}
		}
		return false;
	}

	private void select(WorkerBee bee, Direction direction) {
		active = direction;
		tried.add(direction);
		lastPosition = bee.getBoundingBox().getCenter();
		lastCheck = bee.tickCount;
	}

	static Vec3 hover(AABB vine, AABB bee, Direction direction) {
		Direction.Axis axis = direction.getAxis();
		// Half of both extents plus 0.04 leaves a 0.04 gap. For example, a 1.0-tall vine and a
		// 0.5-tall box facing UP give 0.75 + 0.04 = 0.79 above the vine's centre.
		double size = (vine.max(axis) - vine.min(axis) + bee.max(axis) - bee.min(axis)) / 2.0 + 0.04;
		return vine.getCenter().add(direction.getStepX() * size,
				direction.getStepY() * size, direction.getStepZ() * size);
	}

	private static AABB at(AABB box, Vec3 center) {
		return box.move(center.subtract(box.getCenter()));
	}

	private static boolean fits(WorkerBee bee, AABB start, Vec3 center) {
		AABB end = at(start, center);
		Level level = bee.level();
		return level.isInWorldBounds(BlockPos.containing(center))
				&& level.getWorldBorder().isWithinBounds(end) && loaded(level, end)
				&& level.noCollision(bee, end);
	}

	private static boolean loaded(Level level, AABB box) {
		return level.hasChunksAt(BlockPos.containing(box.minX, box.minY, box.minZ),
				BlockPos.containing(box.maxX, box.maxY, box.maxZ));
	}

	private static boolean direct(WorkerBee bee, AABB start, Vec3 center) {
		return start.getCenter().distanceToSqr(center) <= DIRECT_SQR && clearSweep(bee, start, center);
	}

	private static boolean clearSweep(WorkerBee bee, AABB origin, Vec3 goal) {
		// The expanded box covers every position along the straight move, so no wall between start
		// and goal is missed.
		AABB swept = origin.expandTowards(goal.subtract(origin.getCenter()));
		if (!loaded(bee.level(), swept)) return false;
		for (VoxelShape shape : bee.level().getBlockCollisions(bee, swept)) {
			for (AABB wall : shape.toAabbs()) {
				if (blocksSweep(origin, goal, wall)) return false;
			}
		}
		return true;
	}

	/**
	 * Whether the wall blocks moving the box's centre to goal. If the centre already overlaps the
	 * wall, the move is blocked unless it leaves through the nearest face.
	 */
	static boolean blocksSweep(AABB bee, Vec3 goal, AABB wall) {
		// Growing the wall by half the box reduces the test to moving a point. The 1e-7 shrink
		// lets a box that only touches the wall pass.
		AABB blocked = wall.inflate(bee.getXsize() / 2.0 - 1.0E-7,
				bee.getYsize() / 2.0 - 1.0E-7, bee.getZsize() / 2.0 - 1.0E-7);
		Vec3 start = bee.getCenter();
		if (!blocked.contains(start))
			return blocked.contains(goal) || blocked.clip(start, goal).isPresent();

		// entry is the distance to the nearest face. forward is the distance to the nearest face
		// the goal lies beyond. If the goal never leaves, forward stays infinite and the move is
		// blocked.
		double entry = Double.POSITIVE_INFINITY, forward = Double.POSITIVE_INFINITY;
		for (Direction direction : Direction.values()) {
			Direction.Axis axis = direction.getAxis();
			boolean positive = direction.getAxisDirection() == Direction.AxisDirection.POSITIVE;
			double surface = positive ? blocked.max(axis) : blocked.min(axis);
			double distance = Math.abs(start.get(axis) - surface);
			entry = Math.min(entry, distance);
			if (positive ? goal.get(axis) >= surface : goal.get(axis) <= surface)
				forward = Math.min(forward, distance);
		}

		double epsilon = 1.0E-7;
		return forward > entry + epsilon;
	}

	private static void stop(WorkerBee bee) {
		bee.getNavigation().stop();
		// Aims the move control at the current position so it stops pushing toward the old target.
		bee.getMoveControl().setWantedPosition(bee.getX(), bee.getY(), bee.getZ(), 1.0);
	}

	/** Steers toward a box centre; the move control takes the feet position. */
	private static void steer(WorkerBee bee, Vec3 center) {
		// Navigation is stopped so a running path does not replace the wanted position set next.
		bee.getNavigation().stop();
		bee.getMoveControl().setWantedPosition(center.x,
				center.y - bee.getBoundingBox().getYsize() / 2.0, center.z, 0.75);
	}
}
