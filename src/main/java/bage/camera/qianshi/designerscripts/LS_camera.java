/*
 * Lays out a camera screen for a given width, height and scale by setting the position and size of
 * named views in the map. A top bar and a bottom bar are pinned to the screen edges, and a camera
 * panel with a 4:3 portrait aspect sits below the top bar. Buttons and a face image are then sized
 * from those bars, so the bars must be set first. A key missing from the map makes `get` return
 * null and the call throws a NullPointerException.
 */
package bage.camera.qianshi.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_camera {
public static void LS_general (LinkedHashMap <String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale)
{
// The explicit setters below run after scaleAll, so the values they set replace the scaled ones.
LayoutBuilder.setScaleRate(0.3d);
LayoutBuilder.scaleAll(views);
views.get("paneltop").vw.setTop((int)((0d / 1000d * width)));
views.get("paneltop").vw.setHeight((int)((56d * scale) - 0d));
views.get("paneltop").vw.setLeft((int)((0d / 1000d * width)));
views.get("paneltop").vw.setWidth((int)((1000d / 1000d * width) - (0d / 1000d * width)));
views.get("panelcamera").vw.setWidth((int)((1000d / 1000d * width)));
// This reads the top bar height set above, so the camera panel starts right under the bar.
views.get("panelcamera").vw.setTop(views.get("paneltop").vw.getHeight());
views.get("panelcamera").vw.setHeight((int)((1000d / 1000d * width) * 4d / 3d));
views.get("panelbottom").vw.setTop((int)(((1000d / 1000d * height)) - (120d * scale)));
// This reduces to 120 * scale, so the bar reaches exactly to the bottom edge.
views.get("panelbottom").vw.setHeight((int)(((1000d / 1000d * height)) - (((1000d / 1000d * height)) - (120d * scale))));
views.get("panelbottom").vw.setLeft((int)((0d / 1000d * width)));
views.get("panelbottom").vw.setWidth((int)((1000d / 1000d * width) - (0d / 1000d * width)));
views.get("buttonflash").vw.setTop((int)((0d / 1000d * width)));
views.get("buttonflash").vw.setHeight((int)(views.get("paneltop").vw.getHeight() - (0d / 1000d * width)));
views.get("buttonflash").vw.setLeft((int)((0d / 1000d * width)));
// The flash button is a square whose side equals the top bar height.
views.get("buttonflash").vw.setWidth((int)(views.get("paneltop").vw.getHeight() - (0d / 1000d * width)));
views.get("buttonswitchcamera").vw.setTop((int)((0d / 1000d * width)));
views.get("buttonswitchcamera").vw.setHeight((int)(views.get("paneltop").vw.getHeight() - (0d / 1000d * width)));
views.get("buttonswitchcamera").vw.setWidth(views.get("buttonflash").vw.getWidth());
// Takes its width from the flash button, which must already be sized, and aligns it to the right
// edge.
views.get("buttonswitchcamera").vw.setLeft((int)(((1000d / 1000d * width)) - views.get("buttonswitchcamera").vw.getWidth()));
views.get("buttontake").vw.setWidth((int)((80d * scale)));
views.get("buttontake").vw.setHeight((int)((80d * scale)));
views.get("buttontake").vw.setLeft((int)((((1000d / 1000d * width)) - views.get("buttontake").vw.getWidth()) / 2d));
// Centred vertically against the bottom bar's height rather than the screen height.
views.get("buttontake").vw.setTop((int)(((views.get("panelbottom").vw.getHeight()) - views.get("buttontake").vw.getHeight()) / 2d));
views.get("imgface").vw.setWidth((int)((1000d / 1000d * width) / 2d));
views.get("imgface").vw.setHeight((int)(views.get("imgface").vw.getWidth() * 1.22d));
views.get("imgface").vw.setLeft((int)((1000d / 1000d * width) / 4d));
// Centred in the gap between the bars; with width 1000, height 1600 and scale 2 that gives (1600 -
// 112 - 240 - 610) / 2 + 112 = 431.
views.get("imgface").vw.setTop((int)((((1000d / 1000d * height)) - views.get("paneltop").vw.getHeight() - views.get("panelbottom").vw.getHeight() - views.get("imgface").vw.getHeight()) / 2d + views.get("paneltop").vw.getHeight()));
}
}
