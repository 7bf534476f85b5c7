/*
 * Hosts a FlutterEngine for the activity's life. onCreate builds the engine, registers the app's
 * plugins on it through configureFlutterEngine, and then attaches it with the activity's own
 * LifecycleRegistry. Each lifecycle callback feeds the matching event into that registry. Activity
 * and permission results are passed on to the engine, which onDestroy destroys.
 */
package com.example.videoapp;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugins.GeneratedPluginRegistrant;

/**
 * The app's own activity: the activity type that the plugins cast to. It starts the engine,
 * registers the plugins, attaches them to itself and hands activity and permission results to them.
 */
public class MainActivity extends Activity implements LifecycleOwner {
    /**
     * Passing this makes the activity the owner whose state the registry tracks; getLifecycle
     * hands the same registry out.
     */
    private final LifecycleRegistry lifecycle = new LifecycleRegistry(this);
    public FlutterEngine flutterEngine;

    @Override
    public Lifecycle getLifecycle() {
        return lifecycle;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ON_CREATE is recorded before the engine exists, so the registry is already in the
        // created state when attachToActivity receives it.
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
        flutterEngine = new FlutterEngine(this);
        // The plugins are added to the engine before attachToActivity is called.
        configureFlutterEngine(flutterEngine);
        flutterEngine.attachToActivity(this, lifecycle);
    }

    public void configureFlutterEngine(FlutterEngine engine) {
        GeneratedPluginRegistrant.registerWith(engine);
    }

    @Override
    protected void onStart() {
        super.onStart();
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_START);
    }

    @Override
    protected void onResume() {
        super.onResume();
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
    }

    @Override
    protected void onPause() {
        // On the way down the event is sent before the super call, the reverse of the start and
        // resume order.
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
        super.onPause();
    }

    @Override
    protected void onStop() {
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
        // The engine field is public and may be null; each call that uses it is skipped then.
        if (flutterEngine != null) {
            flutterEngine.destroy();
        }
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (flutterEngine != null) {
            flutterEngine.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (flutterEngine != null) {
            flutterEngine.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}
