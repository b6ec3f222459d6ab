// Stand-in for the Bukkit server API (see README).
package org.bukkit.inventory;

import java.util.ArrayList;
import java.util.List;

/** Stacks items of one type together, with no limit on the number of slots. */
public class PlayerInventory {
    private final List<ItemStack> contents = new ArrayList<>();

    /**
     * Never overflows; Bukkit caps stacks and slots.
     */
    public void addItem(ItemStack... items) {
        for (ItemStack item : items) {
            contents.stream().filter(stack -> stack.getType() == item.getType()).findFirst()
                    .ifPresentOrElse(stack -> stack.amount += item.amount, () -> contents.add(item));
        }
    }

    public List<ItemStack> getContents() {
        return contents;
    }
}
