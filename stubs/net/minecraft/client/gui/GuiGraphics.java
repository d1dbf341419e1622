// Stand-in for Minecraft's GUI renderer: records what is drawn.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;

public class GuiGraphics {

    public final List<String> lines = new ArrayList<>();

    public void drawString(Font font, Component text, int x, int y, int colour, boolean shadow) {
        lines.add("(%d,%d) #%08X %s".formatted(x, y, colour, text.getString()));
    }
}
