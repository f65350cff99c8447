package com.welvimex.knx.gathome.util;

import java.util.List;

/**
 * Invokes a process on a sequence of elements.
 *
 */
public class BlockSequencer {

	/**
	 * The block must call onCompletion exactly once; the next element starts only from that call,
	 * so blocks may finish asynchronously.
	 */
	public interface BlockAction {
		void performBlock(Object object, int position, ContinuationCallback onCompletion);
	}
	public interface ContinuationCallback {
		/**
		 * @param errorFree whether the block completed without errors; <code>false</code> stops the sequence
		 */
		void nextBlock(Boolean errorFree, Error error);
	}
	public interface CompletionListener {
		/** 
		 * invoked when the process is completed, also if errors were returned
		 * @param error the error of the last block, or <code>null</code>
		 */
		void complete(Error error);
	}
	
	public static void runForward(BlockAction block,
								  List<?> objects, CompletionListener onCompletion) {
		// For a null or empty list, completion fires at once with a null error and the block is
		// never called.
		if (objects == null || objects.size() == 0) {
			if (onCompletion != null) {
				onCompletion.complete(null);
			}
		} else {
			runBlockAt(block, false, objects, 0, onCompletion);
		}
	}

	private static void runBlockAt(final BlockAction block, final boolean backward, final List objects,
								   final int position, final CompletionListener onCompletion) {
		block.performBlock(
			objects.get(position), position,
			(final Boolean errorFree, final Error error) -> {
				// Stops after the last element in the given direction, or as soon as a block
				// reports errorFree false. A null errorFree throws on unboxing.
				if ((!backward || position >= 1)
						&& (backward || position < objects.size() - 1)
						&& errorFree) {
					// Each step recurses from inside the callback. Synchronous blocks therefore
					// deepen the stack by one frame for each element.
					runBlockAt(block, backward, objects,
						position + (backward ? -1 : 1) * 1, onCompletion);
				} else if (onCompletion != null) {
					// Receives the error from the last block that ran, which may be null even when
					// the sequence stopped early.
					onCompletion.complete(error);
				}
			});
	}

	public static void runBackward(BlockAction block,
								   List<?> objects, CompletionListener onCompletion) {
		if (objects == null || objects.size() == 0) {
			if (onCompletion != null) {
				onCompletion.complete(null);
			}
		} else {
			runBlockAt(block, true, objects, objects.size()-1, onCompletion);
		}
	}
}
