// Stand-in for Minecraft's net.minecraft.world.entity.npc.VillagerProfession: a villager profession with its workstation, items, blocks and sound.
package net.minecraft.world.entity.npc;

import com.google.common.collect.ImmutableSet;

import javax.annotation.Nullable;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.ai.village.poi.PoiType;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.ForgeRegistryEntry;

public class VillagerProfession extends ForgeRegistryEntry<VillagerProfession>
{
	public static final VillagerProfession f_35585_ = register("none");
	public static final VillagerProfession f_35586_ = register("armorer");
	public static final VillagerProfession f_35587_ = register("butcher");
	public static final VillagerProfession f_35588_ = register("cartographer");
	public static final VillagerProfession f_35590_ = register("farmer");
	public static final VillagerProfession f_35591_ = register("fisherman");
	public static final VillagerProfession f_35592_ = register("fletcher");
	public static final VillagerProfession f_35594_ = register("librarian");
	public static final VillagerProfession f_35595_ = register("mason");
	public static final VillagerProfession f_35596_ = register("nitwit");
	public static final VillagerProfession f_35597_ = register("shepherd");
	public static final VillagerProfession f_35598_ = register("toolsmith");
	public static final VillagerProfession f_35599_ = register("weaponsmith");
	private final String name;
	private final PoiType jobPoiType;
	private final ImmutableSet<Item> requestedItems;
	private final ImmutableSet<Block> secondaryPoi;
	@Nullable
	private final SoundEvent workSound;

	public VillagerProfession(String name, PoiType jobPoiType, ImmutableSet<Item> requestedItems, ImmutableSet<Block> secondaryPoi, @Nullable SoundEvent workSound)
	{
		this.name = name;
		this.jobPoiType = jobPoiType;
		this.requestedItems = requestedItems;
		this.secondaryPoi = secondaryPoi;
		this.workSound = workSound;
	}

	private static VillagerProfession register(String name)
	{
		// Unlike the game's, every profession here has a null workstation type, no requested items
		// or secondary blocks and no work sound, and it is only named, not added to the profession
		// registry.
		VillagerProfession profession = new VillagerProfession(name, null, ImmutableSet.of(), ImmutableSet.of(), null);
		profession.setRegistryName(new ResourceLocation(name));
		return profession;
	}

	@Override
	public String toString()
	{
		return this.name;
	}
}
