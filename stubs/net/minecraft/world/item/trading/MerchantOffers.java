// Stand-in for Minecraft's net.minecraft.world.item.trading.MerchantOffers: a list of trades.
package net.minecraft.world.item.trading;

import java.util.ArrayList;

@SuppressWarnings("serial")
public class MerchantOffers extends ArrayList<MerchantOffer>
{
}
