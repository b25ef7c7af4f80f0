/*
 * One static sub with nothing to set, returning an empty string like every sub here.
 */
package bage.camera.qianshi;

/**
 * The starter module. It has no process globals of its own, so its only sub does nothing; main
 * runs it with the other modules' process globals.
 */
public class starter {
public static String  _process_globals() throws Exception{
return "";
}
}
