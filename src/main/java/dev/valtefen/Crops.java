package dev.valtefen;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;
import net.neoforged.fml.ModList;

/**
 * Extra crops for the bees: sugar cane, Supplementaries' flax, tagged pick-only plants such as
 * Farm & Charm's tomato and Brewery's hops, and Vinery's grapes when Vinery is loaded.
 *
 * Vinery types are only touched behind an isLoaded() guard.
 */
public final class Crops {

	private Crops() {}

	/**
	 * Read once when the class loads. VineryCrops is called only when this is true, so Crops works
	 * without Vinery installed.
	 */
	private static final boolean VINERY = ModList.get().isLoaded("vinery");

	private static final ResourceLocation FLAX =
			ResourceLocation.fromNamespaceAndPath("supplementaries", "flax");
	/**
	 * Static fields initialise in text order, so FLAX must stay above this line. TOMATO and HOPS
	 * below are read only inside methods, so their position does not matter.
	 */
	private static final ResourceLocation FLAX_SEEDS = FLAX.withPath("flax_seeds");

	/**
	 * Blocks whose fruit is picked rather than harvested whole. It is tested before Vinery, so a
	 * block in both gets the tag's behaviour.
	 */
	public static final TagKey<Block> PICK_ONLY =
			TagKey.create(Registries.BLOCK, ValteFen.id("pick_only"));

	/** The fruit a block bears and the seed that grows it back. */
	public record Yield(Item fruit, Item seed) {}

	/** Whether the block is Supplementaries' two-block flax plant. */
	public static boolean isFlax(BlockState state) {
		return state.hasProperty(BlockStateProperties.DOUBLE_BLOCK_HALF)
				&& BuiltInRegistries.BLOCK.getKey(state.getBlock()).equals(FLAX);
	}

	/** Whether the block is the upper half of a flax plant. */
	public static boolean isUpperFlax(BlockState state) {
		// isFlax guarantees the property exists, so getValue cannot throw here.
		return isFlax(state)
				&& state.getValue(BlockStateProperties.DOUBLE_BLOCK_HALF) == DoubleBlockHalf.UPPER;
	}

	/** Whether the block is a Vinery plant with a grape planted. */
	public static boolean isGrapePlant(BlockState state) {
		return VINERY && VineryCrops.planted(state);
	}

	/** The yield of a block we know about, or null. */
	public static Yield yieldFor(BlockState state) {
		// Sugar cane drops itself and regrows from itself.
		if (state.is(Blocks.SUGAR_CANE)) return new Yield(Items.SUGAR_CANE, Items.SUGAR_CANE);
		if (isFlax(state))
			return new Yield(BuiltInRegistries.ITEM.get(FLAX),
					BuiltInRegistries.ITEM.get(FLAX_SEEDS));
		// Farm & Charm's tomato plant and Brewery's hop vine; hops are their own seed.
		if (state.is(PICK_ONLY)) {
			// The crop block and its body block give the same yield. For example,
			// farm_and_charm:tomato_crop_body yields farm_and_charm:tomato and
			// farm_and_charm:tomato_seeds.
			ResourceLocation type = BuiltInRegistries.BLOCK.getKey(state.getBlock());
			if (type.equals(TOMATO.withPath("tomato_crop"))
					|| type.equals(TOMATO.withPath("tomato_crop_body"))) {
				return new Yield(BuiltInRegistries.ITEM.get(TOMATO),
						BuiltInRegistries.ITEM.get(TOMATO.withPath("tomato_seeds")));
			}
			if (type.equals(HOPS.withPath("hops_crop"))
					|| type.equals(HOPS.withPath("hops_crop_body"))) {
				return new Yield(BuiltInRegistries.ITEM.get(HOPS), BuiltInRegistries.ITEM.get(HOPS));
			}
		}
		// A PICK_ONLY block that is neither tomato nor hops falls through to the Vinery check, and
		// then to null.
		return VINERY ? VineryCrops.yieldFor(state) : null;
	}

	/** Whether the block is a Vinery stem that holds its grape in its block state. */
	public static boolean isStatefulSupport(Block block) {
		return VINERY && VineryCrops.isSupport(block);
	}

	private static final ResourceLocation TOMATO =
			ResourceLocation.fromNamespaceAndPath("farm_and_charm", "tomato");
	private static final ResourceLocation HOPS =
			ResourceLocation.fromNamespaceAndPath("brewery", "hops");
}
