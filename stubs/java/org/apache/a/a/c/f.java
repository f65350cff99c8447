// Obfuscated name for org.apache.james.mime4j.stream.EntityState (mime4j-core 0.8.11, served); mirrors its constants.
package org.apache.a.a.c;

import org.apache.james.mime4j.stream.EntityState;

public enum f {
    T_START_MESSAGE, T_END_MESSAGE, T_RAW_ENTITY, T_START_HEADER, T_FIELD, T_END_HEADER,
    T_START_MULTIPART, T_END_MULTIPART, T_PREAMBLE, T_EPILOGUE, T_START_BODYPART, T_END_BODYPART,
    T_BODY, T_END_OF_STREAM;

    static f of(EntityState state) {
        return valueOf(state.name());
    }
}
