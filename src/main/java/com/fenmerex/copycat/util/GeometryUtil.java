/*
 * Degree-based trigonometry helpers for Minecraft vectors. Each method converts its angle from
 * degrees to radians with DEGREES before calling MathHelper's sine or cosine. Single points lie in
 * the XZ plane with y fixed at 0, and the list builders call those point methods at evenly spaced
 * angles, so the point methods decide the shape of each list. The rotation methods turn a point
 * about one axis and leave that axis's coordinate unchanged.
 */
package com.fenmerex.copycat.util;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.vector.Vector3d;

public class GeometryUtil 
{
	/**
	 * Radians per degree, π/180 ≈ 0.01745; it is cast to float at each use, so 90 becomes about
	 * 1.5708 radians.
	 */
	public static final double DEGREES = 2 * Math.PI / 360;
	
	public static float sin(float angle)
	{
		return MathHelper.func_76126_a(angle * (float) DEGREES);
	}
	
	public static float cos(float angle)
	{
		return MathHelper.func_76134_b(angle * (float) DEGREES);
	}
	
	public static Vector3d circlePointFor(float angle)
	{
		return circlePointFor(angle, 1);
	}
	
	public static Vector3d circlePointFor(float angle, float radius)
	{
		// Angle 0 maps to (0, 0, radius) and angle 90 to (-radius, 0, 0), so increasing angles
		// move from +Z toward -X.
		return new Vector3d(-MathHelper.func_76126_a(angle * (float) DEGREES) * radius, 0, MathHelper.func_76134_b(angle * (float) DEGREES) * radius);
	}
	
	public static Vector3d halfCirclePointFor(float angle)
	{
		return halfCirclePointFor(angle, 1);
	}
	
	public static Vector3d halfCirclePointFor(float angle, float radius)
	{
		// Negative Z is clamped to 0, so angles between 90 and 270 flatten onto the X axis; angle
		// 180 gives about (0, 0, 0).
		return new Vector3d(-MathHelper.func_76126_a(angle * (float) DEGREES) * radius, 0, Math.max(0, MathHelper.func_76134_b(angle * (float) DEGREES) * radius));
	}
	
	public static Vector3d halfCircleNoFlatPointFor(float angle)
	{
		return halfCircleNoFlatPointFor(angle, 1);
	}
	
	public static Vector3d halfCircleNoFlatPointFor(float angle, float radius)
	{
		// The absolute value of Z mirrors the back half onto the front instead of flattening it,
		// so angle 180 gives about (0, 0, radius).
		return new Vector3d(-MathHelper.func_76126_a(angle * (float) DEGREES) * radius, 0, Math.abs(MathHelper.func_76134_b(angle * (float) DEGREES) * radius));
	}
	
	public static List<Vector3d> dividePointsEvenlyAroundCircle(int amount)
	{
		return dividePointsEvenlyAroundCircle(1, amount);
	}
	
	public static List<Vector3d> dividePointsEvenlyAroundCircle(float radius, int amount)
	{		
		return dividePointsEvenlyAroundCircle(0, radius, amount);
	}
	
	/**
	 * Points are 360 / amount degrees apart, starting at angle; amount 4 from 0 gives about
	 * (0,0,r), (-r,0,0), (0,0,-r), (r,0,0). Zero or negative amount returns an empty list.
	 */
	public static List<Vector3d> dividePointsEvenlyAroundCircle(float angle, float radius, int amount)
	{
		List<Vector3d> vec3s = new ArrayList<>();
		
		if (amount > 0)
		{
			float theta = 360F / amount;
			
			for (int i = 0; i < amount; i++)
			{
				vec3s.add(circlePointFor(angle + (theta * i), radius));
			}
		}
		
		return vec3s;
	}
	
	public static List<Vector3d> dividePointsEvenlyAroundHalfCircle(int amount)
	{
		return dividePointsEvenlyAroundHalfCircle(1, amount);
	}
	
	public static List<Vector3d> dividePointsEvenlyAroundHalfCircle(float radius, int amount)
	{
		return dividePointsEvenlyAroundHalfCircle(0, radius, amount);
	}
	
	/**
	 * Still steps over the full 360 degrees, but halfCirclePointFor clamps each point, so amount 4
	 * at radius 1 yields about (0,0,1), (-1,0,0), (0,0,0), (1,0,0).
	 */
	public static List<Vector3d> dividePointsEvenlyAroundHalfCircle(float angle, float radius, int amount)
	{
		List<Vector3d> vec3s = new ArrayList<>();
		
		if (amount > 0)
		{
			float theta = 360F / amount;
			
			for (int i = 0; i < amount; i++)
			{
				vec3s.add(halfCirclePointFor(angle + (theta * i), radius));
			}
		}
		
		return vec3s;
	}
	
	/**
	 * y' = y·cos + z·sin and z' = z·cos − y·sin, so (0, 1, 0) at 90 becomes (0, 0, -1). Each Neg
	 * variant flips the signs of the sine terms and undoes its Pos variant for the same angle.
	 */
	public static Vector3d rotateXWithPosAngle(Vector3d point, float angle)
	{
		return new Vector3d(point.field_72450_a, (point.field_72448_b * MathHelper.func_76134_b(angle * (float) DEGREES) + (point.field_72449_c * MathHelper.func_76126_a(angle * (float) DEGREES))), (point.field_72449_c * MathHelper.func_76134_b(angle * (float) DEGREES) - (point.field_72448_b * MathHelper.func_76126_a(angle * (float) DEGREES))));
	}
	
	public static Vector3d rotateXWithNegAngle(Vector3d point, float angle)
	{
		return new Vector3d(point.field_72450_a, (point.field_72448_b * MathHelper.func_76134_b(angle * (float) DEGREES) - (point.field_72449_c * MathHelper.func_76126_a(angle * (float) DEGREES))), (point.field_72449_c * MathHelper.func_76134_b(angle * (float) DEGREES) + (point.field_72448_b * MathHelper.func_76126_a(angle * (float) DEGREES))));
	}
	
	/**
	 * (1, 0, 0) at 90 becomes (0, 0, -1).
	 */
	public static Vector3d rotateYWithPosAngle(Vector3d point, float angle)
	{
		return new Vector3d((point.field_72450_a * MathHelper.func_76134_b(angle * (float) DEGREES) + (point.field_72449_c * MathHelper.func_76126_a(angle * (float) DEGREES))), point.field_72448_b, (point.field_72449_c * MathHelper.func_76134_b(angle * (float) DEGREES) - (point.field_72450_a * MathHelper.func_76126_a(angle * (float) DEGREES))));
	}
	
	public static Vector3d rotateYWithNegAngle(Vector3d point, float angle)
	{
		return new Vector3d(((point.field_72450_a * MathHelper.func_76134_b(angle * (float) DEGREES) - (point.field_72449_c * MathHelper.func_76126_a(angle * (float) DEGREES)))), point.field_72448_b, point.field_72449_c * MathHelper.func_76134_b(angle * (float) DEGREES) + (point.field_72450_a * MathHelper.func_76126_a(angle * (float) DEGREES)));
	}
	
	/**
	 * (1, 0, 0) at 90 becomes (0, 1, 0).
	 */
	public static Vector3d rotateZWithPosAngle(Vector3d point, float angle)
	{
		return new Vector3d((point.field_72450_a * MathHelper.func_76134_b(angle * (float) DEGREES) - (point.field_72448_b * MathHelper.func_76126_a(angle * (float) DEGREES))), (point.field_72448_b * MathHelper.func_76134_b(angle * (float) DEGREES) + (point.field_72450_a * MathHelper.func_76126_a(angle * (float) DEGREES))), point.field_72449_c);
	}
	
	public static Vector3d rotateZWithNegAngle(Vector3d point, float angle)
	{
		return new Vector3d(((point.field_72450_a * MathHelper.func_76134_b(angle * (float) DEGREES) + (point.field_72448_b * MathHelper.func_76126_a(angle * (float) DEGREES)))), (point.field_72448_b * MathHelper.func_76134_b(angle * (float) DEGREES) - (point.field_72450_a * MathHelper.func_76126_a(angle * (float) DEGREES))), point.field_72449_c);
	}
}
