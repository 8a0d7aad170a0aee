/*
 * Android activity that starts the game: on creation it hands a new SpaceBoy instance and a libGDX
 * configuration to the backend's initialize call.
 */
package com.lanririo.spaceboy;

import android.os.Bundle;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;

//extends class AndroidApplication
public class AndroidLauncher extends AndroidApplication
{
	@Override
	protected void onCreate (Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		// Fields of this fresh configuration keep their libGDX defaults; any backend settings must
		// be changed here, before initialize uses the configuration.
		AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();

		//starts our game with the default configuration
		initialize(new SpaceBoy(), config);
	}
}
