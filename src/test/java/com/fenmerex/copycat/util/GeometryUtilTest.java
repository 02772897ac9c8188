/*
 * Checks GeometryUtil's paired axis rotations. Four sample points, among them one off-axis point,
 * each go through three angles. Each positive and each negative rotation must keep the point's
 * distance from the origin. Applying the negative rotation and then the positive one with the same
 * angle must return the start point within 1e-5 on every component.
 */
package com.fenmerex.copycat.util;

import static org.junit.jupiter.api.Assertions.*;

import java.util.function.BiFunction;

import net.minecraft.util.math.vector.Vector3d;

import org.junit.jupiter.api.Test;

public class GeometryUtilTest {
	private static double length(Vector3d v) {
		// Euclidean norm computed straight from the vector's three component fields.
		return Math.sqrt(v.field_72450_a * v.field_72450_a + v.field_72448_b * v.field_72448_b + v.field_72449_c * v.field_72449_c);
	}

	private static void assertRotationPair(BiFunction<Vector3d, Float, Vector3d> pos, BiFunction<Vector3d, Float, Vector3d> neg) {
		for (Vector3d point : new Vector3d[] {new Vector3d(1, 0, 0), new Vector3d(0, 1, 0), new Vector3d(0, 0, 1), new Vector3d(0.3, -0.7, 0.2)}) {
			for (float angle : new float[] {45, 90, 200}) {
				assertEquals(length(point), length(pos.apply(point, angle)), 1e-5);
				assertEquals(length(point), length(neg.apply(point, angle)), 1e-5);
				// Only this order is checked; applying the positive rotation first and then the
				// negative one is not tested.
				Vector3d back = pos.apply(neg.apply(point, angle), angle);
				assertEquals(point.field_72450_a, back.field_72450_a, 1e-5);
				assertEquals(point.field_72448_b, back.field_72448_b, 1e-5);
				assertEquals(point.field_72449_c, back.field_72449_c, 1e-5);
			}
		}
	}

	@Test
	public void rotationsKeepLengthsAndEachPosUndoesItsNegTwin() {
		assertRotationPair(GeometryUtil::rotateXWithPosAngle, GeometryUtil::rotateXWithNegAngle);
		assertRotationPair(GeometryUtil::rotateYWithPosAngle, GeometryUtil::rotateYWithNegAngle);
		assertRotationPair(GeometryUtil::rotateZWithPosAngle, GeometryUtil::rotateZWithNegAngle);
	}
}
