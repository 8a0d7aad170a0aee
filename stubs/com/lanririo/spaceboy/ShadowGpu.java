// Stand-in for the GPU: a Robolectric shadow of GLES20 on top of Robolectric's own, which gives
// texture, shader and program names. It adds the version and extension strings that libGDX reads,
// and reports every shader compiled and every program linked; drawing does nothing.
package com.lanririo.spaceboy;

import android.opengl.GLES20;

import java.nio.IntBuffer;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowGLES20;

@Implements(GLES20.class)
public class ShadowGpu extends ShadowGLES20 {
	@Implementation
	protected static String glGetString (int name) {
		return name == GLES20.GL_VERSION ? "OpenGL ES 2.0 stand-in" : "";
	}

	@Implementation
	protected static void glGetShaderiv (int shader, int pname, IntBuffer params) {
		params.put(params.position(), pname == GLES20.GL_COMPILE_STATUS ? GLES20.GL_TRUE : 0);
	}

	@Implementation
	protected static void glGetProgramiv (int program, int pname, IntBuffer params) {
		params.put(params.position(), pname == GLES20.GL_LINK_STATUS ? GLES20.GL_TRUE : 0);
	}
}
