package com.calvovel.ninjainbarrelcnmob;

/** Automatically generated file. DO NOT MODIFY */
public final class Manifest {
    public static final class permission {
        /**
         * Package name followed by permission.C2D_MESSAGE, the full permission name.
         */
        public static final String C2D_MESSAGE="com.calvovel.ninjainbarrelcnmob.permission.C2D_MESSAGE";
    }
}
