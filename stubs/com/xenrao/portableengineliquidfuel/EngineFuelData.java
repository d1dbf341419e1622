// Stand-in for the liquid-fuel mod's engine fuel entry.
package com.xenrao.portableengineliquidfuel;

public record EngineFuelData(int burnTime) {
}
