// Stand-in for the rd protocol library: a signal that may be fired from any thread.
package com.jetbrains.rd.util.reactive

interface IAsyncSignal<T> : ISignal<T>

class AsyncSignal<T> : Signal<T>(), IAsyncSignal<T>
