// Stand-in for net.minecraft.network.NetworkManager.
package net.minecraft.network;

public class NetworkManager {}
