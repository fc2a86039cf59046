// Stand-in for DataFixerUpper's Codec: checks a value and hands it back, or fails with a message.
package com.mojang.serialization;

public interface Codec<A> {
	A encode(A value);
}
