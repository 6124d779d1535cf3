// Stand-in for the rd protocol models: a text control of the backend bound to a frontend editor.
package com.jetbrains.rd.ide.model

class TextControlModel
