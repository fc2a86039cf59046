// Stand-in for Minecraft's PlayerEntity (class_1657), used here only as a type.
package net.minecraft;

public class class_1657 {
}
