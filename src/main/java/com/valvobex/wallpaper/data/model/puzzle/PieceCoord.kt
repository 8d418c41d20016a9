/*
 * Holds the geometry of a rows-by-cols jigsaw grid: margins for pieces that reach past the edge,
 * the area the pieces cover, per-piece coordinates and paths, and the full view size. Every field
 * is mutable and starts at zero or null.
 */
package com.valvobex.wallpaper.data.model.puzzle

import android.graphics.Path

class PieceCoord {
    var rows = 0
    var cols = 0
    var outMarginLeft = 0  //边界外拼块顶点距离最外侧拼块的距离
    var outMarginTop = 0   //边界外拼块顶点距离最外侧拼块的距离
    var piecesWidth = 0   //所有拼块可占用图片的宽度
    var piecesHeight = 0  //所有拼块可占用图片的高度
    var items: List<CoordItem>? = null  //所有拼块坐标，一右一左，一上一下相对应
    var paths: List<Path>? = null   //所有拼块路径
    var pathItem: List<PathItem>? = null  // 根据cols rows算出的相邻拼块的右-左坐标对象
    var pathViewWidth = 0  //整个拼块区域的宽度，含边界外拼块
    var pathViewHeight = 0

    /**
     * Paths are printed with their default toString, and pathItem is left out of the text.
     */
    override fun toString(): String {
        return "PieceCoord(rows=$rows, cols=$cols, outMarginLeft=$outMarginLeft, outMarginTop=$outMarginTop, " +
                "piecesWidth=$piecesWidth, piecesHeight=$piecesHeight, items=$items, paths=$paths, " +
                "pathViewWidth=$pathViewWidth, pathViewHeight=$pathViewHeight)"
    }
}
