/*
 * Maintains one client QUIC connection to a single peer over a shared datagram socket and exposes
 * it as byte queues plus an observable connection state. Socket callbacks and `addToSendQueue`
 * only enqueue work and post a token to `wakeupQueue`. A daemon thread running `quicThread` is the
 * only code that uses the native connection after construction. Each pass of its loop sleeps until
 * woken or until the quiche timer is due, feeds in received datagrams, advances the state, copies
 * readable stream data into `receivedQueue`, writes `toSendQueue` onto stream 4 and flushes
 * outgoing packets. Ending the lifetime joins that thread and marks the state `Cancelled`.
 */
package com.intellij.platform.split.connection.network.quic

import com.intellij.openapi.diagnostic.Logger
import com.intellij.platform.split.connection.network.IDatagramSocketWrapper
import com.intellij.platform.split.connection.observable.Cancelled
import com.intellij.platform.split.connection.observable.ConnectingConnectionState
import com.intellij.platform.split.connection.observable.EstablishedConnectionState
import com.intellij.platform.split.connection.observable.FailedConnectionState
import com.intellij.platform.split.connection.observable.ObservableProperty
import com.jetbrains.quiche.stubs.quiche_recv_info
import com.jetbrains.quiche.stubs.quiche_send_info
import com.jetbrains.rd.platform.codeWithMe.util.ThreadUtil
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.lifetime.isAlive
import com.jetbrains.rd.util.lifetime.isNotAlive
import com.jetbrains.rd.util.reactive.adviseWithPrev
import com.jetbrains.rd.util.string.printToString
import com.ochafik.lang.jnaerator.runtime.NativeSize
import com.sun.jna.Memory
import com.sun.jna.Pointer
import com.sun.jna.ptr.LongByReference
import com.sun.jna.ptr.PointerByReference
import java.io.IOException
import java.net.InetSocketAddress
import java.nio.ByteBuffer
import java.time.Duration
import java.util.concurrent.BlockingDeque
import java.util.concurrent.LinkedBlockingDeque
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import kotlin.concurrent.thread
import kotlin.random.Random

private val logger = Logger.getInstance(QuicClientStreamTransport::class.java)

/**
 * Client-side QUIC stream transport.
 *
 * [lifetime] connection bounding lifetime
 * [localSocket]
 * [peer] IO Address
 * [hostName] server name passed to the QUIC handshake
 */
class QuicClientStreamTransport(
	private val lifetime: Lifetime,
	private val localSocket: IDatagramSocketWrapper,
	private val peer: InetSocketAddress,
	private val hostName: String,
	private val idleTimeout: Duration
) : QuicStreamTransport() {

	// Holds the string table behind `decodeString`. Strings are unpacked once in `init` and
	// decoded lazily, and each result is cached per slot, so one decode per slot happens for the
	// life of the class.
	companion object {
		// per-character masks of the packed string table
		private val SEGMENT_MASKS = intArrayOf(111, 53, 110, 44, 33, 58, 77)

		// key shift chosen by the first character of an encoded string
		private val KEY_SHIFTS = intArrayOf(
			197, 136, 10, 17, 109, 15, 42, 13, 253, 74, 123, 117, 142, 237, 190, 79,
			233, 241, 189, 212, 199, 198, 191, 252, 101, 26, 172, 94, 48, 98, 146, 95,
			80, 93, 83, 188, 87, 103, 38, 193, 128, 160, 203, 115, 207, 85, 16, 246,
			124, 102, 18, 6, 144, 45, 171, 224, 121, 22, 44, 122, 243, 14, 55, 245,
			137, 134, 120, 62, 76, 220, 214, 50, 66, 192, 210, 92, 227, 215, 97, 232,
			46, 228, 57, 52, 91, 81, 1, 249, 138, 187, 240, 183, 234, 145, 143, 112,
			77, 161, 184, 106, 28, 43, 139, 141, 9, 250, 37, 12, 86, 100, 178, 2,
			226, 196, 78, 39, 7, 82, 205, 169, 164, 4, 113, 247, 231, 153, 51, 157,
			221, 140, 149, 116, 251, 89, 19, 206, 34, 201, 35, 107, 58, 222, 60, 204,
			225, 11, 230, 166, 219, 30, 75, 181, 235, 54, 129, 216, 25, 255, 177, 168,
			71, 131, 8, 20, 68, 67, 176, 70, 96, 154, 238, 179, 159, 133, 118, 3,
			53, 194, 135, 150, 213, 47, 41, 59, 27, 244, 180, 105, 236, 165, 104, 110,
			158, 167, 49, 56, 127, 163, 40, 200, 108, 132, 174, 0, 88, 186, 63, 175,
			90, 173, 73, 69, 29, 148, 195, 217, 229, 36, 151, 152, 126, 5, 156, 147,
			208, 64, 239, 254, 21, 24, 218, 155, 170, 248, 162, 114, 202, 72, 211, 119,
			31, 33, 125, 130, 65, 209, 99, 61, 223, 185, 84, 32, 182, 23, 242, 111
		)

		/**
		 * Has 60 slots, indexed by the slot value `decodeString` computes, and `decodedStrings`
		 * mirrors it as a cache. A slot outside 0..59 would throw
		 * `ArrayIndexOutOfBoundsException`.
		 */
		private val encodedStrings: Array<String?>
		private val decodedStrings = arrayOfNulls<String>(60)

		init {
			val strings = arrayOfNulls<String>(60)
			// The second call starts at the count the first one returns, so its segments are
			// appended after the first batch rather than overwriting it.
			val count = unpackStrings("", 8, 52, strings, 0)
			unpackStrings("", 33, 55, strings, count)
			encodedStrings = strings
		}

		// splits length-prefixed segments out of the packed data and unmasks them
		private fun unpackStrings(data: String, firstLength: Int, key: Int, target: Array<String?>, start: Int): Int {
			var count = start
			var length = firstLength
			var offset = 0
			while (true) {
				val chars = data.substring(offset, offset + length).toCharArray()
				var j = 0
				do {
					chars[j] = (chars[j].code xor (key xor SEGMENT_MASKS[j % 7])).toChar()
					j++
				} while (j < chars.size)
				target[count++] = String(chars).intern()
				offset += length
				if (offset >= data.length) return count
				length = data[offset].code
				offset++
			}
		}

		/**
		 * Maps `index` to a slot, returns the cached string if present, else unmasks the stored
		 * chars with two rolling 8-bit keys, one for even positions and one for odd. After each
		 * char, its key is rotated right by 3 within 8 bits and XORed with the char just produced,
		 * so every char depends on the ones before it. The first call for a slot fixes the cached
		 * value, and later calls with another seed still get that value.
		 */
		private fun decodeString(index: Int, seed: Int, key: Int): String {
			val slot = (index xor key xor 0x779b) and 0xffff
			decodedStrings[slot]?.let { return it }
			val chars = encodedStrings[slot]!!.toCharArray()
			val shift = KEY_SHIFTS[chars[0].code and 0xff]
			val mixed = seed xor key
			// The subtraction wraps into 0..255: for example a low byte of 16 and a shift of 200
			// give -184, and adding 256 yields 72.
			var evenKey = (mixed and 0xff) - shift
			if (evenKey < 0) {
				evenKey += 256
			}
			var oddKey = ((mixed and 0xffff) ushr 8) - shift
			if (oddKey < 0) {
				oddKey += 256
			}
			for (j in chars.indices) {
				if (j % 2 == 0) {
					chars[j] = (chars[j].code xor evenKey).toChar()
					evenKey = ((evenKey ushr 3) or (evenKey shl 5)) xor chars[j].code and 0xff
				} else {
					chars[j] = (chars[j].code xor oddKey).toChar()
					oddKey = ((oddKey ushr 3) or (oddKey shl 5)) xor chars[j].code and 0xff
				}
			}
			val result = String(chars).intern()
			decodedStrings[slot] = result
			return result
		}
	}

	// Used as the prefix of every log line from this instance, so messages from several transports
	// can be told apart by peer.
	override val name: String = decodeString(396879960 + 48716, 396879960 + 43490, 33183314268474L.toInt()) + peer

	// the server connection state (the QUIC handshake)
	private val myConnectionState = ObservableProperty()

	// this is basically the message box
	private val socketReceivedDatagrams = LinkedBlockingQueue<Pair<InetSocketAddress, ByteArray>>()

	// Gets one array per successful stream read on the loop thread, each copied to exactly the
	// bytes read.
	override val receivedQueue: BlockingDeque<ByteArray> = LinkedBlockingDeque()

	// Drained only by the loop thread while the handshake is established or in early data. Data
	// added here is picked up on the next pass, and a pass starts early only when something is
	// posted to `wakeupQueue`.
	override val toSendQueue: BlockingDeque<ByteArray> = LinkedBlockingDeque()

	// use this service queue to wake the underlying loop from the sleeping state
	override val wakeupQueue: BlockingDeque<Boolean> = LinkedBlockingDeque()

	override val connected: ObservableProperty
		get() = myConnectionState

	// Throws at construction if the socket has no local address. Both addresses are converted once
	// and reused for every connect, recv and send call.
	private val localSockAddress = localSocket.localAddress!!.quicheSockAddr
	private val peerSockAddr = peer.quicheSockAddr
	// Assigned in `init` before the loop thread starts, and freed in that thread's `finally`
	// block, so it must not be used after the thread ends.
	private val connection: PointerByReference

	// Order matters here: listeners are registered and a wakeup token is queued before the
	// connection exists, and the connection is created before the thread that reads it is started.
	init {
		val stringKey = 33183314268474L.toInt()

		// Logs every state transition with both the old and the new value.
		myConnectionState.adviseWithPrev(lifetime) { previous, current ->
			logger.info(describe(previous.asNullable, current))
		}

		// Only datagrams from `peer` reach the connection; all other addresses go to
		// `onRemaining`.
		localSocket.adviseOnSpecificAddressPackets(lifetime, peer) {
			onDatagram(it)
		}

		localSocket.adviseOnRemainingPackets(lifetime) { address, datagram ->
			onRemaining(address, datagram)
		}

		// Makes the loop's first `poll` return at once, so the first handshake packets go out
		// without waiting out a timeout.
		wakeupQueue.add(true)

		// Init QUIC connection
		connection = quicConnection()

		if (logger.isTraceEnabled) {
			logger.trace(name + decodeString(396879960 + 48719, -396879960 - 49334, stringKey))
		}

		// create QUIC thread
		val clientThread = thread(
			isDaemon = true,
			name = decodeString(396879960 + 48718, 396879960 + 54976, stringKey) + peer,
			priority = 10
		) {
			// Runs until the state stops running, the lifetime ends, or an exception ends the
			// loop.
			this.quicThread()
		}

		// Nothing is posted to `wakeupQueue` here, so the loop notices the ended lifetime only at
		// its next wakeup or timer expiry.
		lifetime.onTermination {
			onTermination(clientThread)
		}

	}


	// Uses 16 random bytes as the source connection ID. The config carries the idle timeout and
	// two application protocols offered in the handshake.
	private fun quicConnection(): PointerByReference {
		val stringKey = 14305918165316L.toInt()

		val random = Random.nextBytes(16)

		val config = QuicheConfig().apply {
			setCommonSensibleOptions(idleTimeout)
			setSupportedProtocols(
				arrayOf(
					decodeString(-617863980 - 19965, 617863980 + 30463, stringKey),
					decodeString(-617863980 - 19966, 617863980 + 21584, stringKey)
				)
			)
		}

		return Quiche.library.quiche_connect(
			hostName, random, NativeSize(random.size.toLong()),
			localSockAddress.quicheSockAddr, localSockAddress.nativeSize,
			peerSockAddr.quicheSockAddr, peerSockAddr.nativeSize,
			config.pointer
		)
	}


	private fun quicThread() {
		val stringKey = 15367685253637L.toInt()

		// Native scratch space for the `quiche_send_info` each `quiche_conn_send` fills. It is
		// zeroed in `finally`.
		val sendInfo = Memory(512)
		// Set only when the while loop exits normally, including its breaks. It selects which
		// final log message is written.
		var loopFinished = false

		try {
			// One 64 KiB buffer serves both stream reads and outgoing packets. This is sound
			// because the two uses run one after the other within a pass and each result is copied
			// out first.
			val sendBuffer = ByteBuffer.allocate(1024 * 64)
			// Receives the stream-finished flag from `quiche_conn_stream_recv`.
			val notifyQueueByte = ByteBuffer.allocate(1)

			logger.info(name + decodeString(292286100 - 4351, 292286100 - 22427, stringKey))

			while (ObservableProperty.isRunning(myConnectionState)) {

				if (logger.isTraceEnabled) {
					logger.trace(
						name + decodeString(292286100 - 4354, -292286100 + 25719, stringKey) +
							Quiche.library.quiche_conn_timeout_as_millis(connection) +
							decodeString(292286100 - 4353, 292286100 - 25389, stringKey)
					)
				}

				val quicConnTimeout = Quiche.library.quiche_conn_timeout_as_nanos(connection)

				// a negative timeout means none is pending, so wake up at least once a second
				val selectRemaining = (if (quicConnTimeout < 0) 1000000000L else quicConnTimeout)
				// The token's value is ignored. Each wakeup consumes one token, so extra tokens
				// cause extra immediate passes.
				wakeupQueue.poll(selectRemaining, TimeUnit.NANOSECONDS)

				// Checked after the sleep, because the lifetime may end or the state may change
				// while waiting.
				if (lifetime.isNotAlive || !ObservableProperty.isRunning(myConnectionState)) {
					logger.info(
						name + decodeString(292286100 - 4356, -292286100 - 2767, stringKey) +
							myConnectionState.value +
							decodeString(292286100 - 4355, 292286100 - 24133, stringKey) +
							lifetime.isAlive
					)
					break
				}

				// drain queue
				while (true) {
					// Every datagram is fed in with `peer` as source and the local address as
					// destination. The stored address is not used for this, but it always equals
					// `peer` because `onDatagram` pairs each datagram with `peer`.
					val recv = socketReceivedDatagrams.poll() ?: break

					if (logger.isTraceEnabled) {
						logger.trace(
							name + decodeString(292286100 - 4358, -292286100 + 15557, stringKey) +
								recv.first.printToString() +
								decodeString(292286100 - 4357, 292286100 + 3818, stringKey) +
								QuicheCommon.toNativeSize(recv.second.size)
						)
					}

					// feed in the stuff on the other side (receive)
					val recvInfo = quiche_recv_info(
						peerSockAddr.quicheSockAddr, peerSockAddr.size(),
						localSockAddress.quicheSockAddr, localSockAddress.size()
					)

					val quicHeaderLength = Quiche.library.quiche_conn_recv(
						connection,
						ByteBuffer.wrap(recv.second),
						QuicheCommon.toNativeSize(recv.second.size),
						recvInfo
					).toLong()

					// Anything thrown here leaves the loop through the `Throwable` handler, which
					// marks the state failed.
					QuicheCommon.assertQuicheError(
						decodeString(292286100 - 4360, -292286100 + 5083, stringKey),
						quicHeaderLength
					)
				}

				// Runs on every pass, including early wakeups.
				Quiche.library.quiche_conn_on_timeout(connection)

				// Promotes `Connecting` to `Established` once quiche reports the handshake done.
				if (myConnectionState.value == ConnectingConnectionState) {
					val established = QuicheCommon.toBoolean(Quiche.library.quiche_conn_is_established(connection))
					if (logger.isTraceEnabled) {
						logger.trace(name + decodeString(292286100 - 4359, 292286100 + 4129, stringKey) + established)
					}
					if (established) {
						myConnectionState.set(EstablishedConnectionState)
					}
				}

				// A close while established counts as a cancellation. A close before the handshake
				// finished is recorded as a failure with a timeout exception.
				if (QuicheCommon.toBoolean(Quiche.library.quiche_conn_is_closed(connection))) {
					val state = myConnectionState.value
					if (state == EstablishedConnectionState) {
						myConnectionState.set(Cancelled)
						break
					}
					if (state == ConnectingConnectionState) {
						myConnectionState.set(
							FailedConnectionState(
								QuicTimeoutException(decodeString(292286100 - 4362, 292286100 - 24529, stringKey))
							)
						)
						break
					}
				}

				// read the readable streams into the received queue
				if (ObservableProperty.isConnected(myConnectionState)) {
					// The iterator is native and is freed in the `finally` block even if a read
					// throws.
					val readable = Quiche.library.quiche_conn_readable(connection)
					try {
						while (true) {
							val streamId = LongByReference()
							if (!QuicheCommon.toBoolean(Quiche.library.quiche_stream_iter_next(readable, streamId))) {
								break
							}

							// Fills the shared buffer with up to its capacity and writes the fin
							// flag into `notifyQueueByte`. The return value is the byte count.
							val read = Quiche.library.quiche_conn_stream_recv(
								connection,
								streamId.value,
								sendBuffer,
								QuicheCommon.toNativeSize(sendBuffer.capacity()),
								notifyQueueByte
							).toLong()
							QuicheCommon.assertQuicheError(
								decodeString(292286100 - 4361, -292286100 + 2954, stringKey),
								read
							)

							if (logger.isTraceEnabled) {
								logger.trace(
									name + decodeString(292286100 - 4364, 292286100 - 590, stringKey) +
										streamId.value + " " + read +
										decodeString(292286100 - 4363, 292286100 - 5197, stringKey)
								)
							}
							// Copies only `read` bytes, because the buffer is reused by the send
							// loop and the next read.
							receivedQueue.add(sendBuffer.array().copyOf(read.toInt()))

							// the peer finished the stream, close the connection
							if (!QuicheCommon.toBoolean(notifyQueueByte.get(0))) {
								continue
							}
							logger.info(name + decodeString(292286100 - 4366, 292286100 + 2965, stringKey))
							// An application close with error code 0 and no reason phrase.
							val closeResult = Quiche.library.quiche_conn_close(
								connection,
								QuicheCommon.toByte(true),
								0L,
								Pointer.NULL,
								QuicheCommon.toNativeSize(0)
							)
							// A failed close is only logged, and the state still moves to
							// `Cancelled`.
							if (closeResult < 0) {
								logger.warn(
									decodeString(292286100 - 4365, 292286100 - 8768, stringKey) +
										QuicheCommon.getQuicheErrorName(closeResult)
								)
							}
							myConnectionState.set(Cancelled)
							// The rest of this pass still runs, so the send loop below flushes the
							// close packet before the while condition ends the loop.
							break
						}
					} finally {
						Quiche.library.quiche_stream_iter_free(readable)
					}
				}

				val established = QuicheCommon.toBoolean(Quiche.library.quiche_conn_is_established(connection))
				val inEarlyData = QuicheCommon.toBoolean(Quiche.library.quiche_conn_is_in_early_data(connection))
				if (logger.isTraceEnabled) {
					logger.trace(
						name + decodeString(292286100 - 4368, 292286100 - 14056, stringKey) + established +
							decodeString(292286100 - 4367, 292286100 - 25988, stringKey) + inEarlyData
					)
				}

				// write the queued stream data
				if (established || inEarlyData) {
					// All data goes on stream 4, the second client-initiated bidirectional stream
					// ID in QUIC numbering, with fin false so the stream stays open.
					while (true) {
						val data = toSendQueue.poll() ?: break

						val written = Quiche.library.quiche_conn_stream_send(
							connection,
							4L,
							data,
							QuicheCommon.toNativeSize(data.size),
							QuicheCommon.toByte(false)
						).toLong()

						// Done means the stream has no capacity. The whole array goes back to the
						// front of the queue and is retried on a later pass.
						if (QuicheCommon.isQuicheErrDone(written)) {
							if (logger.isTraceEnabled) {
								logger.trace(decodeString(292286100 - 4370, -292286100 + 9004, stringKey) + data.size)
							}
							addToSendQueue(data)
							break
						}

						QuicheCommon.assertQuicheError(
							decodeString(292286100 - 4369, -292286100 + 15728, stringKey),
							written
						)

						// A count larger than the input cannot be trusted, so the loop thread
						// fails with an `IOException`.
						if (written > data.size) {
							throw IOException(
								decodeString(292286100 - 4372, 292286100 + 2670, stringKey) + written +
									decodeString(292286100 - 4371, -292286100 + 4376, stringKey) + data.size
							)
						}

						// requeue the part that was not accepted
						if (written < data.size) {
							if (logger.isTraceEnabled) {
								logger.trace(
									name + decodeString(292286100 - 4310, -292286100 + 9426, stringKey) + written +
										decodeString(292286100 - 4309, -292286100 + 10497, stringKey) + data.size
								)
							}
							// For example, 1000 bytes with 600 written puts a 400-byte tail at the
							// front. The loop then polls that tail at once, and stops only when
							// nothing was written, so it does not spin.
							addToSendQueue(data.copyOfRange(written.toInt(), data.size))
							if (written == 0L) {
								break
							}
						}
					}
				}

				// now fill in the buffer and write
				while (true) {
					// Each call offers the full capacity, since the previous contents are no
					// longer needed.
					sendBuffer.rewind()

					if (logger.isTraceEnabled) {
						logger.trace(
							name + decodeString(292286100 - 4312, 292286100 - 7993, stringKey) +
								sendBuffer.capacity() +
								decodeString(292286100 - 4311, 292286100 - 16340, stringKey) +
								sendBuffer.printToString()
						)
					}

					// Produces one packet per call and returns its length, or Done when nothing is
					// pending. The destination and pacing info written to `sendInfo` is not
					// consulted, and every packet goes to `peer`.
					val written = Quiche.library.quiche_conn_send(
						connection,
						sendBuffer,
						QuicheCommon.toNativeSize(sendBuffer.capacity()),
						quiche_send_info(sendInfo)
					).toLong()

					if (logger.isTraceEnabled) {
						logger.trace(
							name + decodeString(292286100 - 4314, 292286100 - 16171, stringKey) + written +
								decodeString(292286100 - 4313, 292286100 - 16893, stringKey)
						)
					}

					// Looping until Done flushes all pending packets on each pass.
					if (QuicheCommon.isQuicheErrDone(written)) {
						break
					}

					QuicheCommon.assertQuicheError(
						decodeString(292286100 - 4316, -292286100 + 1342, stringKey),
						written
					)

					if (logger.isTraceEnabled) {
						logger.trace(
							name + decodeString(292286100 - 4315, -292286100 + 11164, stringKey) + written +
								decodeString(292286100 - 4318, 292286100 - 9398, stringKey)
						)
					}

					try {
						if (logger.isTraceEnabled) {
							logger.trace(
								name + decodeString(292286100 - 4317, 292286100 + 3366, stringKey) + written +
									decodeString(292286100 - 4320, 292286100 + 2793, stringKey) +
									localSocket.localAddress.printToString() +
									decodeString(292286100 - 4319, 292286100 - 4364, stringKey) +
									peer.printToString()
							)
						}
						val datagram = sendBuffer.array().copyOf(written.toInt())
						// this will fire off the datagram!
						localSocket.send(datagram, peer)
					} catch (ex: IOException) {
						logger.warn(
							name + decodeString(292286100 - 4324, 292286100 - 2710, stringKey) + ex.message,
							ex
						)
					}
				}

			}
			loopFinished = true
		} catch (ex: InterruptedException) {
			logger.info(name + decodeString(292286100 - 4326, -292286100 + 20483, stringKey))
		} catch (ex: Throwable) {
			logger.warn(name + decodeString(292286100 - 4328, 292286100 - 14167, stringKey) + ex.message, ex)
			// Any other failure, including errors passed to `assertQuicheError` and the
			// oversized-write `IOException`, ends the loop and marks the connection failed.
			myConnectionState.set(FailedConnectionState(ex))
		} finally {
			// Frees the native connection on every exit path. The connection must not be used
			// after this point.
			Quiche.library.quiche_conn_free(connection)
			sendInfo.clear()
			if (loopFinished) {
				logger.info(name + decodeString(292286100 - 4323, -292286100 + 2951, stringKey))
			} else {
				logger.info(name + decodeString(292286100 - 4325, 292286100 - 23080, stringKey))
			}
		}
	}

	// Adds to the front, so a requeued array or tail goes out before data queued later, which
	// keeps stream order. The token makes the next pass start at once.
	private fun addToSendQueue(arr: ByteArray) {
		toSendQueue.addFirst(arr)
		wakeupQueue.add(true)
	}

	// Runs on the socket's delivery path and only hands the datagram to the loop thread.
	private fun onDatagram(datagramBytes: ByteArray) {
		val stringKey = 71943291356454L.toInt()
		if (logger.isTraceEnabled) {
			logger.trace(
				name + decodeString(-1705876050 + 52445, -1705744980 - 61242, stringKey) +
					peer.printToString() +
					decodeString(-1705876050 + 52444, -1705744980 - 63213, stringKey) +
					datagramBytes.size
			)
		}
		socketReceivedDatagrams.add(peer to datagramBytes)
		wakeupQueue.add(true)
	}

	// Only traces. Datagrams from other addresses are dropped.
	private fun onRemaining(address: InetSocketAddress, datagramBytes: ByteArray) {
		val stringKey = 102103293520112L.toInt()
		if (logger.isTraceEnabled) {
			logger.trace(
				name + decodeString(-964019850 - 6693, 964019850 + 11989, stringKey) +
					address.printToString() +
					decodeString(-964019850 - 6682, -964019850 + 2547, stringKey) +
					datagramBytes.size
			)
		}
	}

	// Runs when the lifetime terminates. The state is set with `trySet` after
	// `gracefullyJoinThread` returns.
	private fun onTermination(clientThread: Thread) {
		val stringKey = 110852997718368L.toInt()
		if (logger.isTraceEnabled) {
			logger.trace(name + decodeString(-108132750 - 44978, -108132750 - 55825, stringKey))
		}
		ThreadUtil.gracefullyJoinThread(clientThread)
		myConnectionState.trySet(Cancelled)
	}
}
