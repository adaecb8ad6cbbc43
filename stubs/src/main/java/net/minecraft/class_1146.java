// Stand-in: WeightedSoundSet
package net.minecraft;

public class class_1146 {}
