package com.mivorio.dev24266.app324936;

/**
 * The second entry of the drop-down: the launcher's screen under its own class, so that
 * navigation and Home have somewhere to go.
 */
public class SecondActivity extends MainActivity {
}
