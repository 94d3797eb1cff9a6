// Stand-in for the mod API's item stack.
package dev.xdark.clientapi.item;

public interface ItemStack {
}
