// Stand-in for NeoForge's ModConfigSpec, not NeoForge's code: values come from the config file it is handed.
package net.neoforged.neoforge.common;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

import com.electronwill.nightconfig.core.Config;
import org.apache.commons.lang3.tuple.Pair;

public class ModConfigSpec {
    private Config config = Config.inMemory();

    public void acceptConfig(Config config) {
        this.config = config;
    }

    public static class Builder {
        private final ModConfigSpec spec = new ModConfigSpec();
        private final List<String> path = new ArrayList<>();

        public Builder push(String name) {
            path.add(name);
            return this;
        }

        public Builder pop() {
            path.remove(path.size() - 1);
            return this;
        }

        /**
         * Drops the text; NeoForge writes comments into the config file.
         */
        public Builder comment(String comment) {
            return this;
        }

        public IntValue defineInRange(String name, int defaultValue, int min, int max) {
            List<String> valuePath = new ArrayList<>(path);
            valuePath.add(name);
            return new IntValue(spec, valuePath, defaultValue, min, max);
        }

        public <T> Pair<T, ModConfigSpec> configure(Function<Builder, T> consumer) {
            return Pair.of(consumer.apply(this), spec);
        }
    }

    public static class IntValue {
        private final ModConfigSpec spec;
        private final List<String> path;
        private final int defaultValue, min, max;

        IntValue(ModConfigSpec spec, List<String> path, int defaultValue, int min, int max) {
            this.spec = spec;
            this.path = path;
            this.defaultValue = defaultValue;
            this.min = min;
            this.max = max;
        }

        public Integer get() {
            return spec.config.get(path) instanceof Integer value && value >= min && value <= max ? value : defaultValue;
        }
    }
}
