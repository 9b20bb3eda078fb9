/*
 * Stand-in for the photo browser library's loader (com.awen.photo), which no registry reachable here
 * serves: it starts the real Fresco on Java memory, without native code.
 */
package com.awen.photo;

import android.content.Context;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.core.MemoryChunkType;

public class FrescoImageLoader {

    public static void init(Context context) {
        ImagePipelineConfig config = ImagePipelineConfig.newBuilder(context)
                .setMemoryChunkType(MemoryChunkType.BUFFER_MEMORY)
                .build();
        Fresco.initialize(context, config, null, false);
    }
}
