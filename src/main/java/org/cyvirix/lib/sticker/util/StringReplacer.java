/*
 * Replaces every occurrence of a search sequence with a replacement by scanning a char array left
 * to right and rebuilding the array after each hit. After each hit the scan resumes behind the
 * inserted text, so replacement text is not searched again. The String entry point converts its
 * arguments to arrays and returns the input unchanged if any exception is thrown.
 */
package org.cyvirix.lib.sticker.util;

/**
 * 替换字符串
 *
 */
public class StringReplacer {

	 /**
     * 复制字符
     * @param source  源
     * @param maxLength 复制长度
     * @return char[] 复制后的字符
     */
	private static char[] copyChars(char[] source,int maxLength){
        char[] temp = new char[maxLength];
        if(maxLength >= source.length){
            maxLength = source.length;
        }
        for(int i =0 ; i < maxLength; i++){
            temp[i] = source[i];
        }
        return temp;
    }
    
    /**
     * 替换字符串
     * @param string String 源字符串
     * @param search String 查找的字符串
     * @param replacement String 要替换的字符串
     * @return String 被替换后的字符串
     */
	 public static String replaceString(String string ,String search ,String replacement){
	        try {
	            // A null argument makes toCharArray throw, and the catch then returns string as
	            // given.
	            char[] charString = string.toCharArray();
	            char[] charSearch = search.toCharArray();
	            char[] charReplacement = replacement.toCharArray();
	            return String.valueOf(replaceChars(charString,charSearch,charReplacement));
	        } catch (Exception e) {
	            e.printStackTrace();
	            return string;
	        }
	    }
    
    /**
     * 替换字符串
     * @param source char[] 源字符
     * @param search char[] 查找的字符
     * @param replacement char[] 要替换的字符
     * @return char[] 被替换后的字符
     */
    public static char[] replaceChars(char[] source, char[] search, char[] replacement) {
        //源，查找的，要被替换的字符都要不为空
        if (source == null || search == null || replacement == null)
            return source;
        //长度都要不为空
        if(source.length == 0 || search.length == 0 || replacement.length ==0)
            return source;
        int index = 0;
        boolean found =false;
        // Because of the checks above, an empty replacement returns source untouched, so this
        // method cannot delete text.
        for(int i = 0; i < source.length;i ++){
            //如果余下的字符串小于查找的字符串，则退出
            if((source.length-i)<search.length)
                break;
            //如果字符不等于查找的第一个字符，则继续
            if(source[i] != search[0])
                continue;
            //逐个比较查找的字符
            for(int j = 0; j < search.length;j ++){
                // The remaining-length check keeps i+j inside source. found ends true only if
                // every char matched, because a mismatch resets it and breaks out of the loop.
                if(source[i+j] != search[j]){
                    found = false;
                    break;
                }
                found =true;
            }
            //找到了
            if(found){
                // len can be larger than the final size, because a longer replacement adds its
                // whole length. The array is trimmed to k afterwards. Example: for source "abc",
                // search "b" and replacement "xyz", len is 6. Then 'a', "xyz" and 'c' are written,
                // k is 5, and the result is "axyzc".
                int len = source.length;
                //查找的字符串短于要替换的字符串
                if(search.length < replacement.length)
                    len+=replacement.length;
                else
                    //将减小字符串的长度
                    len-=(search.length- replacement.length);
                char[] temp = new char[len];
                int k =0;
                //保存找到的字符前面的字符
                for(int l = 0; l < i;l ++){
                    if(l > temp.length){
                        temp = copyChars(temp,temp.length+i);
                    }
                    temp[l] = source[l];
                    k ++;
                }
                //从匹配位置开始
                index = i ;
                //复制要替换的字符
                for(int l =0 ;l < replacement.length;l++){
                    if(index >temp.length){
                        temp = copyChars(temp,temp.length+replacement.length);
                    }
                    temp[index] = replacement[l];
                    k ++;
                    index ++;
                }
                //保存剩下的字符
                index = i + replacement.length;
                for(int l = i + search.length;l < source.length;l ++){
                    if(index > temp.length){
                        temp = copyChars(temp,temp.length+source.length - i - 1);
                    }
                    temp[index] = source[l];
                    k ++;
                    index ++;
                }
                // k counts the prefix, replacement and suffix chars written, so this trims to the
                // exact new length. Later matches are searched for in this rebuilt array.
                source = copyChars(temp,k);
                // The scan resumes just past the inserted replacement, at i plus its length.
                if(i+replacement.length > 1)
                    i += replacement.length - 1;
                else
                    i = 0;
                //调整下一轮查找的位置并重置标志
                found = false;
            }
        }
        // When nothing matched, the same array that was passed in is returned.
        return source;
    }


}
