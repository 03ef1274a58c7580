/*
 * Shows the messages layout with a back button that returns to MainActivity and closes this
 * screen.
 */
package com.GalraTia.DuroodeTaj;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

public class Network extends Activity implements View.OnClickListener {
	private Button Back;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.messages);
		Back = findViewById(R.id.back);
		Back.setOnClickListener(this);
	}
	@Override
	public void onClick(View v) {
		if (Back.isPressed()) {
			Intent main = new Intent(this, MainActivity.class);
			// CLEAR_TOP with SINGLE_TOP reuses the MainActivity already in the stack.
			main.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
			startActivity(main);
			finish();
		}
	}
}
