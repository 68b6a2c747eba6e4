package com.zaldator.shatter.config;

import net.neoforged.neoforge.common.ModConfigSpec;

import org.apache.commons.lang3.tuple.Pair;

/**
 * Configuration class for the Shatter mod.
 * Handles loading and storing the player-configurable settings.
 */
public class ShatterConfig {
    // The Spec represents the config file structure and values
    public static final ModConfigSpec SPEC;
    // The Common instance provides access to the loaded config values
    public static final Common COMMON;

    static {
        // Initialize config file structure and bind it to our Common class
        Pair<Common, ModConfigSpec> specPair = new ModConfigSpec.Builder().configure(Common::new);
        // This half of the pair is what the Shatter constructor registers with the mod container
        // as the COMMON config.
        SPEC = specPair.getRight();
        // The fields of COMMON are bound to SPEC and give loaded values only after that config
        // file has been read.
        COMMON = specPair.getLeft();
    }

    /**
     * Common config settings that apply to both client and server side.
     * Currently only contains settings for the general gameplay mechanics.
     */
    public static class Common {
        // Config value for maximum number of blocks that can be broken in one hit
        public final ModConfigSpec.IntValue maxBlockBreakCount;

        /**
         * Constructor for the config class.
         * Builds the config structure and defines default values.
         *
         * @param builder The config spec builder
         */
        public Common(ModConfigSpec.Builder builder) {
            // Everything defined between push and pop is placed under this section of the file.
            builder.push("General Settings");
            
            // Define the config value for maximum block break count
            // This limits how many blocks can be auto-broken
            maxBlockBreakCount = builder
                .comment("Number of blocks you can mine in a single hit.")
                .defineInRange("maxBlockBreakCount", 16, 1, 2048);
                
            // This must pair with push, or later definitions would nest under this section.
            builder.pop();
        }
    }
}
