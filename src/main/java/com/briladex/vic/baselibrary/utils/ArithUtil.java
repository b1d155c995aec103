package com.briladex.vic.baselibrary.utils;

import java.math.BigDecimal;

/**
 * 处理解决Java中单精度型浮点数和双精度浮点数的运算结果出现误差
 */
public class ArithUtil {

    /**
     *加法运算
     *@param d1
     *@param d2
     *@return double
     */

     public static double add(double d1,double d2){
        // Double.toString gives the shortest decimal form, so 0.1 is taken as exactly 0.1. For
        // example add(0.1, 0.2) returns 0.3, not 0.30000000000000004. NaN or infinite input throws
        // NumberFormatException.
        BigDecimal b1 =new BigDecimal(Double.toString(d1));
        BigDecimal b2 =new BigDecimal(Double.toString(d2));
        return b1.add(b2).doubleValue();
     }

    /**
     *减法运算
     *@param d1
     *@param d2
     *@return double
     */
    public static double sub(double d1,double d2){
        BigDecimal b1 =new BigDecimal(Double.toString(d1));
        BigDecimal b2 =new BigDecimal(Double.toString(d2));
        return b1.subtract(b2).doubleValue();
    }
    /**
     *乘法运算
     *@param d1
     *@param d2
     *@return double
     */
    public static double mul(double d1,double d2){
        BigDecimal b1 =new BigDecimal(Double.toString(d1));
        BigDecimal b2 =new BigDecimal(Double.toString(d2));
        return b1.multiply(b2).doubleValue();
    }



    /**
     *除法运算
     *@param d1
     *@param d2
     *@param scale 保留的小数位数
     *@return double
     */
    public static double  div(double d1,double d2,int scale) throws  IllegalAccessException{
        // A negative scale is rejected with a checked exception, which callers must handle.
        if (scale<0){
            throw new IllegalAccessException("精确度不能小于0");
        }
        BigDecimal b1 =new BigDecimal(Double.toString(d1));
        BigDecimal b2 =new BigDecimal(Double.toString(d2));
        // Rounds half up to scale decimal places, so div(2, 3, 2) gives 0.67. A zero divisor
        // throws ArithmeticException.
        return b1.divide(b2,scale,BigDecimal.ROUND_HALF_UP).doubleValue();
    }




}
