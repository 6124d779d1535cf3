package com.intellij.ide.J;

/**
 * The details of a licence: its kind, ids and dates; reached reflectively.
 */
public class G {
}
