// Stand-in for the rd protocol models (Lux): a component that the client shows natively inside a Lux panel.
package com.jetbrains.rd.ide.model

abstract class LxLocalComponent
