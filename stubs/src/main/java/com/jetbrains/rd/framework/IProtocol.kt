// Stand-in for the rd protocol library: a protocol (the model's end of a wire).
package com.jetbrains.rd.framework

interface IProtocol

open class Protocol : IProtocol
