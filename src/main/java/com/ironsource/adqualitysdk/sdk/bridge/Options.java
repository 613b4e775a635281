/*
 * Holds thresholds and settings that the nested Builder fills into a private Settings object, then
 * binds a source predicate, an optional handler, a name list and a level in build. The meets*
 * checks and valueFor each compare a score against one Settings threshold with an inclusive
 * greater-or-equal test. A threshold of -1 passes any score from -1 up, and Integer.MAX_VALUE
 * passes only that exact value. Settings compares and hashes by value, using the runtime classes
 * of source and handler rather than the instances.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

public final class Options {
    private ScriptMethod handler;
    private Predicate source;
    private Settings settings;

    /**
     * Private so that instances come only from Builder; the Settings is created here with its
     * field defaults.
     */
    private Options() {
        this.settings = new Settings();
    }

    /**
     * Inclusive test: meetsAtLeast(5, 5) is true and meetsAtLeast(4, 5) is false.
     */
    private static boolean meetsAtLeast(int actualScore, int threshold) {
        return actualScore >= threshold;
    }

    /**
     * Returns resultValue when the score reaches minValue, else 0. With the defaults minValue -1
     * and resultValue -1, valueFor(0) gives -1 and valueFor(-2) gives 0.
     */
    public int valueFor(int score) {
        return meetsAtLeast(score, settings.minValue) ? settings.resultValue : 0;
    }

    public int getLevel() {
        return this.settings.level;
    }

    public List<String> getNames() {
        return this.settings.names;
    }

    public Predicate getSource() {
        return source;
    }

    public ScriptMethod getHandler() {
        return handler;
    }

    /**
     * Each Builder wraps a single Options, and build returns that same instance, so setters called
     * afterwards still change an Options already handed out.
     */
    public static final class Builder {
        private Options options = new Options();

        public Builder setCeiling(int ceiling) {
            options.settings.ceiling = ceiling;
            return this;
        }

        public Builder setBaseLevel(int baseLevel) {
            options.settings.baseLevel = baseLevel;
            return this;
        }

        public Builder setLimit(int limitValue) {
            options.settings.limit = limitValue;
            return this;
        }

        public Builder setWarnLevel(int warnLevel) {
            options.settings.warnLevel = warnLevel;
            return this;
        }

        public Builder setMinValue(int minValue) {
            options.settings.minValue = minValue;
            return this;
        }

        public Builder setResultValue(int resultValue) {
            options.settings.resultValue = resultValue;
            return this;
        }

        /**
         * Overwrites any value set by setMinValue, so the later call wins. True makes valueFor
         * pass for every score from -1 up, and false passes only Integer.MAX_VALUE.
         */
        public Builder setMinValueFlag(boolean flag) {
            int minValue;
            if (flag) {
                minValue = -1;
            } else {
                minValue = Integer.MAX_VALUE;
            }
            options.settings.minValue = minValue;
            return this;
        }

        public Builder setTag(Object tag) {
            options.settings.tag = tag;
            return this;
        }

        /**
         * Uses the same -1 or Integer.MAX_VALUE switch as setMinValueFlag, applied to the
         * threshold that meetsWarning reads.
         */
        public Builder setWarnFlag(boolean value) {
            int warnLevel;
            if (value) {
                warnLevel = -1;
            } else {
                warnLevel = Integer.MAX_VALUE;
            }

            options.settings.warnLevel = warnLevel;
            return this;
        }

        public Builder setCeilingFlag(boolean value) {
            int ceiling;
            if (value) {
                ceiling = -1;
            } else {
                ceiling = Integer.MAX_VALUE;
            }

            options.settings.ceiling = ceiling;
            return this;
        }

        public Builder setLimitFlag(boolean value) {
            int limit;
            if (value) {
                limit = -1;
            } else {
                limit = Integer.MAX_VALUE;
            }

            options.settings.limit = limit;
            return this;
        }

        public Builder setEnabled(boolean enabled) {
            options.settings.enabled = enabled;
            return this;
        }

        /**
         * source must be non-null because its getClass is called. handler may be null, which
         * leaves handlerType null. The names list reference is stored as passed.
         */
        public Options build(Predicate source, ScriptMethod handler, List<String> names, int level) {
            options.source = source;
            options.handler = handler;
            options.settings.names = names;
            options.settings.level = level;
            options.settings.sourceType = source.getClass();
            options.settings.handlerType = handler != null ? handler.getClass() : null;
            return options;
        }

        /**
         * Convenience form that builds with no handler.
         */
        public Options build(Predicate source, List<String> names, int level) {
            return build(source,null, names, level);
        }
    }

    /**
     * With the default limit of Integer.MAX_VALUE, this is false for every lower score until
     * setLimit or setLimitFlag(true) lowers the limit.
     */
    public boolean meetsLimit(int actualScore) {
        return meetsAtLeast(actualScore, settings.limit);
    }

    public boolean meetsCeiling(int actualScore) {
        return meetsAtLeast(actualScore, settings.ceiling);
    }

    public boolean meetsWarning(int actualScore) {
        return meetsAtLeast(actualScore, settings.warnLevel);
    }

    /**
     * baseLevel defaults to -1, so any score of -1 or more meets it unless setBaseLevel raises it.
     */
    public boolean meetsBase(int actualScore) {
        return meetsAtLeast(actualScore, settings.baseLevel);
    }

    public boolean isEnabled() {
        return settings.enabled;
    }

    /**
     * Writes the type into the live Settings and returns that same object, so from then on the
     * type also takes part in its equals and hashCode.
     */
    public Settings withType(Class type) {
        settings.type = type;
        return settings;
    }

    static final class Settings {
        /**
         * Thresholds at -1 pass every score from -1 up, and those at Integer.MAX_VALUE pass only
         * that value. level and names stay unset until build.
         */
        private int baseLevel = -1;
        private int warnLevel = -1;
        private int minValue = -1;
        private int resultValue = -1;
        private int limit = Integer.MAX_VALUE;

        private int level;
        private int ceiling = Integer.MAX_VALUE;
        private List<String> names;
        private Object tag;
        private boolean enabled = true;
        private Class type;
        private Class sourceType;
        private Class handlerType;

        /**
         * Two Settings are equal when every threshold, level, enabled, type, sourceType,
         * handlerType, names and tag match. A null tag equals only a null tag.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            // Uses an exact class check rather than instanceof, so only plain Settings instances
            // can compare equal.
            if (o != null && Settings.class == o.getClass()) {
                Settings settings = (Settings) o;
                if (this.level != settings.level) {
                    return false;
                }
                if (this.baseLevel != settings.baseLevel) {
                    return false;
                }
                if (this.minValue != settings.minValue) {
                    return false;
                }
                if (this.resultValue != settings.resultValue) {
                    return false;
                }
                if (this.warnLevel != settings.warnLevel) {
                    return false;
                }
                if (this.ceiling != settings.ceiling) {
                    return false;
                }
                if (this.limit != settings.limit) {
                    return false;
                }
                if (this.enabled != settings.enabled) {
                    return false;
                }
                Class cls = this.type;
                if (cls != null ? !cls.equals(settings.type) : settings.type != null) {
                    return false;
                }
                Class cls2 = this.sourceType;
                if (cls2 != null ? !cls2.equals(settings.sourceType) : settings.sourceType != null) {
                    return false;
                }
                Class cls3 = this.handlerType;
                if (cls3 != null ? !cls3.equals(settings.handlerType) : settings.handlerType != null) {
                    return false;
                }
                List list = this.names;
                if (list != null ? !list.equals(settings.names) : settings.names != null) {
                    return false;
                }
                Object obj2 = this.tag;
                Object obj3 = settings.tag;
                if (obj2 != null) {
                    return obj2.equals(obj3);
                }
                if (obj3 == null) {
                    return true;
                }
            }
            return false;
        }

        @Override
        public int hashCode() {
            Class cls = this.type;
            int hashCode = cls != null ? cls.hashCode() : 0;
            int i = hashCode * 31;
            Class cls2 = this.sourceType;
            int hashCode2 = (i + (cls2 != null ? cls2.hashCode() : 0)) * 31;
            Class cls3 = this.handlerType;
            int hashCode3 = (hashCode2 + (cls3 != null ? cls3.hashCode() : 0)) * 31;
            List list = this.names;
            // Folds the same fields that equals compares, using the usual multiply-by-31 step, so
            // equal Settings get equal hash codes. Int overflow simply wraps.
            int hashCode4 = (((((((((((((((((hashCode3 + (list != null ? list.hashCode() : 0)) * 31) + this.level) * 31) + this.baseLevel) * 31) + this.minValue) * 31) + this.resultValue) * 31) + this.warnLevel) * 31) + this.ceiling) * 31) + this.limit) * 31) + (this.enabled ? 1 : 0)) * 31;
            Object obj = this.tag;
            return hashCode4 + (obj != null ? obj.hashCode() : 0);
        }
    }


}
