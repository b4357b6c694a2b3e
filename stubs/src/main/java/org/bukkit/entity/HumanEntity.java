// Stand-in for the Bukkit API of a Minecraft server, which no registry serves.
package org.bukkit.entity;

/**
 * A human entity, such as a player looking at an inventory.
 */
public interface HumanEntity {
}
