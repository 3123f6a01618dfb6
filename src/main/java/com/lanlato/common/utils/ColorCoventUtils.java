/*
 * Converts colors between ints and "#RRGGBB" hex strings. getRGB validates the string, then parses
 * its six hex digits two at a time into Color.rgb. toHexString splits an int into its red, green
 * and blue bytes and formats them with toHexColor.
 */
package com.lanlato.common.utils;

/**
 * 颜色处理类
 */
import android.graphics.Color;

public class ColorCoventUtils {
    //16进制色值字符串（#RRGGBB）转换成rgb颜色值
    public static int getRGB(String color){
        // Anything other than exactly '#' plus six hex digits gives 0; "#FF8000" parses to 255,
        // 128, 0, and Color.rgb sets alpha to 0xFF.
        if (CheckHex(color))
            return ( Color.rgb(
                    HexColor2Decimal(color,1),
                    HexColor2Decimal(color,3),
                    HexColor2Decimal(color,5) ));
        return 0;
    }
    /**
     * 将int类型的色值转成16进制字符串，如红色返回FF0000
     * @param colorInt
     * @return
     */
    public static String toHexString(int colorInt){
        // Alpha bits are masked off, so 0xFF00FF00 and 0x0000FF00 both give "00FF00".
        int red = (colorInt&0xFF0000)>>16;
        int green = (colorInt&0x00FF00)>>8;
        int blue = colorInt&0x0000FF;
        String color = toHexColor(red,green,blue);
        return color.substring(1);
    }

    //将16进制中的两位变换为10进制
    private static int HexColor2Decimal(String color,int first){
        return (HexDigit2Dec(color.charAt(first)) * 16 + HexDigit2Dec(color.charAt(first + 1)));
    }

    //将16进制中的一位变换为10进制
    private static int HexDigit2Dec(char c){
        if( ('0'<=c&&c<='9')){
            return Integer.parseInt(""+c );
        }
        if( (c=='A')||(c=='a') ){
            return 10;
        }
        if( (c=='B')||(c=='b') ){
            return 11;
        }
        if( (c=='C')||(c=='c') ){
            return 12;
        }
        if( (c=='D')||(c=='d') ){
            return 13;
        }
        if( (c=='E')||(c=='e') ){
            return 14;
        }
        if( (c=='F')||(c=='f') ){
            return 15;
        }
        // Non-hex characters map to 0, though getRGB only reaches this after validation.
        return 0;
    }
    //判断是否是16进制色值
    private static boolean CheckHex(String color){
        return isHexColor(color);
    }

    private static boolean isHexColor(String str){
        char ch;
        // A null string throws NullPointerException here.
        if ( str.length() != 7 || str.charAt(0)!='#')
            return false;
        for (int i=1;i<7;i++)
        {
            ch=str.charAt(i);
            if((ch>='0'&&ch<='9')||(ch>='A'&&ch<='F')||(ch>='a'&&ch<='f'))
                continue;
            else
                return false;
        }
        return true;
    }

    public static String toHexColor(int red,int green,int blue) {
        String strRed = Integer.toHexString(red).toUpperCase();
        String strGreen = Integer.toHexString(green).toUpperCase();
        String strBlue = Integer.toHexString(blue).toUpperCase();

        // Single hex digits are zero-padded; components in 0–255 give two digits each, so 10, 0,
        // 255 becomes "#0A00FF".
        return "#" + (strRed.length() == 1 ? "0" + strRed : strRed) + (strGreen.length() == 1 ? "0" + strGreen : strGreen) + (strBlue.length() == 1 ? "0" + strBlue : strBlue);
    }
}
