// Stand-in for Forge 47 (not Forge): a capability type.
package net.minecraftforge.common.capabilities;

public record Capability<T>(String name) {
}
