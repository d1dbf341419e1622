// Stand-in for Create's data maps: the superheated blaze burner fuels.
package com.simibubi.create.api.registry;

import net.minecraft.world.item.Item;
import net.neoforged.neoforge.registries.datamaps.DataMapType;

public final class CreateDataMaps {

    public static final DataMapType<Item, Boolean> SUPERHEATED_BLAZE_BURNER_FUELS = new DataMapType<>();
}
