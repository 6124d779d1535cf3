package com.intellij.ide.coroutines;

/**
 * What the user chose in a licensing error dialog; the choices are static constants read reflectively.
 */
public class ErrorResult {
}
