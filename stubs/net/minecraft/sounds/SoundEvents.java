// Stand-in for Minecraft's net.minecraft.sounds.SoundEvents: the vanilla sounds the mod plays, as sound events with the game's names.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

public class SoundEvents
{
	public static final SoundEvent f_11673_ = register("item.armor.equip_diamond");
	public static final SoundEvent f_11675_ = register("item.armor.equip_generic");
	public static final SoundEvent f_11676_ = register("item.armor.equip_gold");
	public static final SoundEvent f_11677_ = register("item.armor.equip_iron");
	public static final SoundEvent f_11680_ = register("item.armor.equip_turtle");
	public static final SoundEvent f_11687_ = register("entity.arrow.shoot");
	public static final SoundEvent f_11689_ = register("ui.toast.challenge_complete");
	public static final SoundEvent f_11713_ = register("item.book.page_turn");
	public static final SoundEvent f_11715_ = register("block.blastfurnace.fire_crackle");
	public static final SoundEvent f_11756_ = register("block.chorus_flower.grow");
	public static final SoundEvent f_11757_ = register("item.chorus_fruit.teleport");
	public static final SoundEvent f_11758_ = register("entity.cod.ambient");
	public static final SoundEvent f_11759_ = register("entity.cod.death");
	public static final SoundEvent f_11760_ = register("entity.cod.flop");
	public static final SoundEvent f_11761_ = register("entity.cod.hurt");
	public static final SoundEvent f_11782_ = register("item.bucket.empty_fish");
	public static final SoundEvent f_11833_ = register("entity.cow.milk");
	public static final SoundEvent f_11834_ = register("entity.cow.step");
	public static final SoundEvent f_11838_ = register("block.crop.break");
	public static final SoundEvent f_11887_ = register("block.enchantment_table.use");
	public static final SoundEvent f_11907_ = register("block.furnace.fire_crackle");
	public static final SoundEvent f_11912_ = register("entity.generic.eat");
	public static final SoundEvent f_11942_ = register("item.flintandsteel.use");
	public static final SoundEvent f_11944_ = register("entity.fox.ambient");
	public static final SoundEvent f_11946_ = register("entity.fox.death");
	public static final SoundEvent f_11948_ = register("entity.fox.hurt");
	public static final SoundEvent f_11976_ = register("entity.goat.eat");
	public static final SoundEvent f_11986_ = register("block.glass.place");
	public static final SoundEvent f_11990_ = register("block.sweet_berry_bush.pick_berries");
	public static final SoundEvent f_11994_ = register("block.gravel.fall");
	public static final SoundEvent f_12010_ = register("entity.iron_golem.step");
	public static final SoundEvent f_12018_ = register("entity.item.break");
	public static final SoundEvent f_12019_ = register("entity.item.pickup");
	public static final SoundEvent f_12029_ = register("block.lantern.step");
	public static final SoundEvent f_12031_ = register("block.large_amethyst_bud.place");
	public static final SoundEvent f_12034_ = register("entity.horse.saddle");
	public static final SoundEvent f_12035_ = register("entity.horse.step");
	public static final SoundEvent f_12052_ = register("entity.illusioner.mirror_move");
	public static final SoundEvent f_12090_ = register("entity.lightning_bolt.impact");
	public static final SoundEvent f_12094_ = register("entity.llama.chest");
	public static final SoundEvent f_12096_ = register("entity.llama.eat");
	public static final SoundEvent f_12208_ = register("block.note_block.pling");
	public static final SoundEvent f_12226_ = register("entity.parrot.step");
	public static final SoundEvent f_12275_ = register("entity.player.levelup");
	public static final SoundEvent f_12284_ = register("entity.polar_bear.step");
	public static final SoundEvent f_12321_ = register("entity.player.burp");
	public static final SoundEvent f_12435_ = register("entity.spider.step");
	public static final SoundEvent f_12445_ = register("block.stone.fall");
	public static final SoundEvent f_12446_ = register("block.stone.hit");
	public static final SoundEvent f_12448_ = register("block.stone_pressure_plate.click_off");
	public static final SoundEvent f_12449_ = register("block.stone_pressure_plate.click_on");
	public static final SoundEvent f_12450_ = register("block.stone.step");
	public static final SoundEvent f_12493_ = register("ui.cartography_table.take_result");
	public static final SoundEvent f_12495_ = register("ui.stonecutter.select_recipe");
	public static final SoundEvent f_12507_ = register("entity.villager.no");
	public static final SoundEvent f_12543_ = register("entity.splash_potion.break");
	public static final SoundEvent f_12601_ = register("entity.zombie.break_wooden_door");
	public static final SoundEvent f_12624_ = register("entity.wolf.step");
	public static final SoundEvent f_12630_ = register("block.wood.hit");
	public static final SoundEvent f_12636_ = register("block.wooden_pressure_plate.click_off");
	public static final SoundEvent f_12637_ = register("block.wooden_pressure_plate.click_on");

	/**
	 * Minecraft's register also adds each sound event to the sound event registry; this stub only
	 * builds the event and sets its registry name, and declares only the sounds listed here.
	 */
	private static SoundEvent register(String name)
	{
		ResourceLocation location = new ResourceLocation(name);
		return new SoundEvent(location).setRegistryName(location);
	}
}
