package com.welvimex.knx.gathome.model.cameras.onvif.imaging;

/**
 * Groups small callback interfaces that stand in for lambdas.
 */
public class OnvifFunctions {
    /**
     * The Interface IAction.
     */
    public interface IAction {

        /**
         * Action.
         */
        public void Action();
    }

    /**
     * The Interface IAction1.
     *
     * @param <T> the generic type
     */
    public interface IAction1<T> {

        /**
         * Action.
         *
         * @param arg the arg
         */
        public void Action(T arg);
    }

    /**
     * The Interface IFunc.
     *
     * @param <Res> the generic type
     */
    public interface IFunc<Res> {

        /**
         * Func.
         *
         * @return the res
         * @throws Exception the exception
         */
        public Res Func() throws Exception;
    }

    /**
     * The Interface IFunc1.
     *
     * @param <T>   the generic type
     * @param <Res> the generic type
     */
    public interface IFunc1<T, Res> {

        /**
         * Func.
         *
         * @param arg the arg
         * @return the res
         */
        public Res Func(T arg);
    }

    /**
     * The Interface IFunc2.
     *
     * @param <T1>  the generic type
     * @param <T2>  the generic type
     * @param <Res> the generic type
     */
    public interface IFunc2<T1, T2, Res> {

        /**
         * Func.
         *
         * @param first the first arg
         * @param second the second arg
         * @return the res
         */
        public Res Func(T1 first, T2 second);
    }
}
