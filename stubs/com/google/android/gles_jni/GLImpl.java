// Stand-in for the device's GL context object (the real class is native): EGL10's constants create
// one, and nothing here draws through it.
package com.google.android.gles_jni;

import javax.microedition.khronos.opengles.GL;

public class GLImpl implements GL {
}
