/*
 * Collects 2D shapes into batches of quads and draws each batch with one glDrawElements call
 * through OpenGL ES 1.1 buffer objects. Each primitive writes four (x, y, 0) vertices and four
 * RGBA byte colors into CPU arrays; textured primitives also write four texture coordinate pairs.
 * addElement then counts the quad and flushes when the batch is full. Triangles, fans and lines
 * reuse the quad layout by repeating a vertex. drawWithTexture, drawWithoutTexture,
 * setBlendingMode and a texture change close the open batch with finishDraw, switch GL state and
 * reopen it with startDraw, so one draw call shares one texture and blend state. initVBO must run
 * once before the first flush, and the bound texture's name lives in static fields shared by all
 * instances.
 */
package AGDrawManager;

import TormeNex.AGArrayList;

import GarraRel.AGTemplateFunctions;

import RalnoLix.AG;

import VelmeVo.AGBlendingModes;

import AGLView.AGLView_2;

import QuasaRix.QuasaRix_2;

import BrabeRix.AG2DPoint;
import BrabeRix.AG2DRect;
import BrabeRix.AG2DRectTexture;
import BrabeRix.AGColor;
import BrabeRix.AGRotation;

import QualeLin.AGBasicString;

import AGTextureManager.AGTexture;

import android.opengl.GLES10;
import android.opengl.GLES11;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.ShortBuffer;

import javax.microedition.khronos.opengles.GL10;

public class AGDrawManager {

	/**
	 * Most quads one batch holds; at four vertices per quad the highest index is 31999, which
	 * still fits in the signed short indices.
	 */
	private final static int MaximumElements				=  8000;
	
	private final static int BytesPerShort					=	  2;
	private final static int BytesPerFloat					=	  4;
	private final static int BytesPerByte					=	  1;
	
	/**
	 * Floats per position, floats per texture coordinate, bytes per color; ComponentsPerElement is
	 * vertices per quad and ComponentsPerIndex is indices per quad (two triangles).
	 */
	private final static int ComponentsPerVertex			=	  3;
	private final static int ComponentsPerTexCoords			=	  2;
	private final static int ComponentsPerColor				=	  4;
	private final static int ComponentsPerIndex				=	  6;
	private final static int ComponentsPerElement			=	  4;
	
	/**
	 * One-element arrays because glGenBuffers writes buffer names into an int array; slot 0 holds
	 * the name used in every bind.
	 */
	private int[] 				pointerVertexs 			= new int[1];
	private int[]				pointerColors  			= new int[1];
	private int[]				pointerIndexs  			= new int[1];
	private int[]				pointerTexCoords		= new int[1];
	
	/**
	 * Write cursors into the arrays below, rewound by startDraw; totalElements counts finished
	 * quads. After each primitive posVertexs equals totalElements*12 and posColores
	 * totalElements*16, while posTexCoords advances only for textured quads.
	 */
	private int 				posColores 				= 0;
	private int 				posVertexs 				= 0;
	private int 				posTexCoords 			= 0;
	private int 				totalElements			= 0;
	
	/**
	 * Sized for one full batch: 8000*4*3 = 96000 position floats, 128000 color bytes, 64000
	 * texture floats and 48000 indices; addElement flushes at 8000 quads, so the cursors never
	 * pass these lengths.
	 */
	private float[]				arrayVertexs 			= new float[MaximumElements*ComponentsPerElement*ComponentsPerVertex];
	private byte[]				arrayColors  			= new byte[MaximumElements*ComponentsPerElement*ComponentsPerColor];
	private float[] 			arrayTexCoords 			= new float[MaximumElements*ComponentsPerElement*ComponentsPerTexCoords];
	private short[] 			arrayIndexs  			= new short[MaximumElements*ComponentsPerIndex];
	
	/**
	 * Direct staging copies handed to glBufferData when a batch is flushed.
	 */
	private FloatBuffer 		bufferVertexs;
	private ByteBuffer 			bufferColor;
	private FloatBuffer			bufferTexCoords;
	private ShortBuffer 		bufferIndexs;
	
	/**
	 * Static, so the last bound texture and its name are shared by every instance; bindTexture
	 * compares against texName to skip rebinding the same texture.
	 */
	public static AGTexture 	refTexture;
	public static AGBasicString	texName;
	/**
	 * drawingTexture mirrors whether GL_TEXTURE_2D and the texture coordinate array are enabled;
	 * isDrawing is true between startDraw and finishDraw.
	 */
	public boolean				drawingTexture;
	public boolean				isDrawing;
	
	/**
	 * Blend mode in force for the open batch; setBlendingMode flushes before changing it.
	 */
	AGBlendingModes				blending;
	
	public AGDrawManager(){
		
		// Direct buffers in native byte order are what the Android GL bindings read from; each one
		// matches its array's size in bytes.
		ByteBuffer byteBuf = ByteBuffer.allocateDirect(arrayVertexs.length * BytesPerFloat);
		byteBuf.order(ByteOrder.nativeOrder());
		
		this.bufferVertexs = byteBuf.asFloatBuffer();
		this.bufferColor = ByteBuffer.allocateDirect(arrayColors.length);
		bufferColor.order(ByteOrder.nativeOrder());
		
		this.bufferTexCoords = ByteBuffer.allocateDirect(arrayTexCoords.length * BytesPerFloat).order(ByteOrder.nativeOrder()).asFloatBuffer();
		
		this.bufferIndexs = ByteBuffer.allocateDirect(arrayIndexs.length * BytesPerShort).order(ByteOrder.nativeOrder()).asShortBuffer();
		
		this.drawingTexture = false;
		this.isDrawing = false;
		// These statics are reassigned here, so constructing any instance resets the texture
		// tracking shared by all of them.
		this.texName = new AGBasicString(null);
		this.refTexture = null;
		this.blending = AGBlendingModes.Normal;
		this.blending.apply();
		
		// The index pattern never changes, so it is built once here and uploaded once by initVBO.
		this.replenishBufferIndexs();
		
	}
	
	/**
	 * Quad i uses vertices 4i..4i+3; for example quad 2 gets indices 8, 9, 10, 10, 11, 8.
	 */
	private void replenishBufferIndexs(){
		short x = 0;
		int pos = 0;
		// Two triangles per quad: (0, 1, 2) and (2, 3, 0)
		for (int i = 0; i < MaximumElements; i++) {
			
			arrayIndexs[pos++] = x;
			arrayIndexs[pos++] = (short) (x + 1);
			arrayIndexs[pos++] = (short) (x + 2);
			arrayIndexs[pos++] = (short) (x + 2);
			arrayIndexs[pos++] = (short) (x + 3);
			arrayIndexs[pos++] = x;
			
			x += 4;
			
		}
		
		// put advances the buffer position; rewinding to 0 makes glBufferData read from the start.
		this.bufferIndexs.put(this.arrayIndexs);
		((Buffer) this.bufferIndexs).position(0);
	}
	
	/**
	 * Needs the constructor's filled bufferIndexs and must run before the first finishDraw, which
	 * binds these buffer names.
	 */
	public void initVBO(){
		AGLView_2.GLES11.glGenBuffers(1, this.pointerVertexs, 0);
		AGLView_2.GLES11.glGenBuffers(1, this.pointerColors, 0);
		AGLView_2.GLES11.glGenBuffers(1, this.pointerIndexs, 0);
		AGLView_2.GLES11.glGenBuffers(1, this.pointerTexCoords, 0);
		
		// Each pointer call records the buffer bound at that moment with offset 0, so later
		// glBufferData uploads into the same buffers are used without setting the pointers again.
		AGLView_2.GLES11.glBindBuffer(GLES11.GL_ARRAY_BUFFER, this.pointerVertexs[0]);
		AGLView_2.GLES11.glVertexPointer(ComponentsPerVertex, GLES11.GL_FLOAT, 0, 0);
		AGLView_2.GLES11.glBindBuffer(GLES11.GL_ARRAY_BUFFER, this.pointerColors[0]);
	 	AGLView_2.GLES11.glColorPointer(ComponentsPerColor, GL10.GL_UNSIGNED_BYTE, 0, 0);
	 	AGLView_2.GLES11.glBindBuffer(GLES11.GL_ARRAY_BUFFER, this.pointerTexCoords[0]);
	 	AGLView_2.GLES11.glTexCoordPointer(ComponentsPerTexCoords, GLES11.GL_FLOAT, 0, 0);
	 	AGLView_2.GLES11.glBindBuffer(GLES11.GL_ELEMENT_ARRAY_BUFFER, this.pointerIndexs[0]);
	 	// finishDraw never rebinds GL_ELEMENT_ARRAY_BUFFER and draws from it at offset 0, so the
	 	// static index data uploaded here serves every batch.
	 	AGLView_2.GLES11.glBufferData(GLES11.GL_ELEMENT_ARRAY_BUFFER, this.arrayIndexs.length * BytesPerShort, this.bufferIndexs, GLES11.GL_STATIC_DRAW);
	}
	
	/**
	 * Flushes only when a textured batch is open, so consecutive untextured calls keep adding to
	 * the same batch.
	 */
	public void drawWithoutTexture(){
		if (!this.isDrawing){
			this.drawWithout();
			this.startDraw();
		}
		else{
			if (this.drawingTexture){
				this.finishDraw();
				this.drawWithout();
				this.startDraw();
			}
		}
	}
	
	/**
	 * Three cases: with no open batch texturing is enabled and a batch opened; an untextured batch
	 * is flushed before texturing is enabled; a textured batch is flushed only when the new
	 * texture's name differs from the bound one. A null texture enables texturing and keeps
	 * whatever texture is bound.
	 */
	public void drawWithTexture(AGTexture texture){
		if (!this.isDrawing){
			this.drawWith(texture);
			
			this.startDraw();
		}
		else{
			if (!this.drawingTexture){
				this.finishDraw();
				this.drawWith(texture);
				this.startDraw();
			}
			else if (texture != null && !texture.texName.get().equals(this.texName.get())){
				this.finishDraw();
				this.bindTexture(texture, false);
				this.startDraw();
			}
		}
		
	}
	
	/**
	 * GL state is touched only on a real change, keeping drawingTexture in step with
	 * GL_TEXTURE_2D.
	 */
	private void drawWithout(){
		if (this.drawingTexture){
			AGLView_2.GLES10.glDisable(GL10.GL_TEXTURE_2D);													//Nos dice que la textura cambio y que dejamos de usar
			AGLView_2.GLES10.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
			
			this.drawingTexture = false;
		}
	}
	
	/**
	 * Texturing is enabled only on the first switch; a non-null texture then goes through the
	 * static bindTexture, which skips it if its name already matches.
	 */
	private void drawWith(AGTexture texture){
		if (!this.drawingTexture){
			AGLView_2.GLES10.glEnable(GL10.GL_TEXTURE_2D);													//Nos dice que la textura cambio y que ahora se usa
			AGLView_2.GLES10.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
			this.drawingTexture = true;
		}
		
		if (texture != null){
			this.bindTexture(texture, false);
		}
	}
	
	/**
	 * Only the cursors are rewound; old array contents are overwritten by new quads, and
	 * finishDraw uploads only the first totalElements quads.
	 */
	public void startDraw(){
		
		this.posColores 				= 0;
		this.posVertexs 				= 0;
		this.posTexCoords 				= 0;
		this.totalElements				= 0;
		
		this.isDrawing = true;
	}
	
	/**
	 * Copies just the used part of each array into its buffer object and draws it. isDrawing is
	 * cleared even when nothing was queued.
	 */
	public void finishDraw(){
		
		if (this.totalElements > 0){
			
			this.bufferVertexs.put(this.arrayVertexs, 0, totalElements * ComponentsPerElement * ComponentsPerVertex);
			((Buffer) this.bufferVertexs).position(0);
			
			this.bufferColor.put(this.arrayColors, 0 , totalElements * ComponentsPerElement * ComponentsPerColor);
			((Buffer) this.bufferColor).position(0);
			// posTexCoords > 0 means some quad in this batch wrote texture coordinates; untextured
			// batches leave the texture coordinate buffer as it was.
			if (this.posTexCoords > 0){
				this.bufferTexCoords.put(this.arrayTexCoords, 0, totalElements * ComponentsPerElement * ComponentsPerTexCoords);
				((Buffer) this.bufferTexCoords).position(0);
				AGLView_2.GLES11.glBindBuffer(GLES11.GL_ARRAY_BUFFER, this.pointerTexCoords[0]);
				AGLView_2.GLES11.glBufferData(GLES11.GL_ARRAY_BUFFER, totalElements * ComponentsPerElement * ComponentsPerTexCoords*BytesPerFloat, bufferTexCoords, GLES11.GL_STATIC_DRAW);
			}
			
			AGLView_2.GLES11.glBindBuffer(GLES11.GL_ARRAY_BUFFER, this.pointerVertexs[0]);
			AGLView_2.GLES11.glBufferData(GLES11.GL_ARRAY_BUFFER, totalElements * ComponentsPerElement * ComponentsPerVertex*BytesPerFloat, bufferVertexs, GLES11.GL_STATIC_DRAW);
			
			AGLView_2.GLES11.glBindBuffer(GLES11.GL_ARRAY_BUFFER, this.pointerColors[0]);
		 	AGLView_2.GLES11.glBufferData(GLES11.GL_ARRAY_BUFFER, totalElements * ComponentsPerElement * ComponentsPerColor*BytesPerByte, bufferColor, GLES11.GL_STATIC_DRAW);
			
			// Six indices per quad; for example 3 quads draw 18 indices over vertices 0..11.
			AGLView_2.GLES11.glDrawElements(GL10.GL_TRIANGLES, totalElements * ComponentsPerIndex, GL10.GL_UNSIGNED_SHORT, 0);
		}
		this.isDrawing = false;
	}
	
	/**
	 * Draws the last open batch; does nothing when none is open.
	 */
	public void finishAllDraws(){
		if (this.isDrawing){
			this.finishDraw();
		}
	}
	
	/**
	 * Rotates (x, y) about the pivot by the angle whose cosine and sine are given and appends it
	 * with z = 0; for example pivot (0, 0), cos 0, sin 1 turns (1, 0) into (0, 1).
	 */
	private void addPoint(float x, float y, float pivotX, float pivotY, float cos, float sin){
		
		x = x - pivotX;
		y = y - pivotY;
		
		arrayVertexs[posVertexs++] = cos*x - sin*y + pivotX;
		arrayVertexs[posVertexs++] = sin*x + cos*y + pivotY;
		arrayVertexs[posVertexs++] = 0;
		
	}
	
	/**
	 * Corners go (x, y+h), (x, y), (x+w, y), (x+w, y+h), matching index triangles (0,1,2) and
	 * (2,3,0). Texture coordinates, written only when hasTexture, follow the same corners: without
	 * flips (texX, texY), (texX, texY+texHeight), (texX+texWidht, texY+texHeight), (texX+texWidht,
	 * texY). A flip starts that axis at its far edge and walks back. All four vertices share one
	 * color.
	 */
	public void basicAddRotationDescomposed(float x, float y, float width, float height, float r, float g, float b, float a, float texX, float texY, float texWidht, float texHeight, float rotation, boolean hasTexture, boolean flipX, boolean flipY){
		
		// A textured quad added while texturing is off first flushes and enables texturing through
		// drawWithTexture(null), keeping the bound texture.
		if (hasTexture){
			if (!this.drawingTexture){
				this.drawWithTexture(null);
			}
		}
		
		float x1, y1, x2, y2;
		
		// The angle is negated and scaled into the radians given to cos and sin; the corners are
		// rotated about the rectangle's center, and the loop below then writes no positions.
		if (rotation!= 0){
			float radians = (float) (-rotation * 0.017453292519943295);
			float cos = (float)Math.cos(radians);
			float sin = (float)Math.sin(radians);
			x1 = x;
			x2 = x + width;
			y1 = y + height;
			y2 = y;
			
			float pivotX = x + width*.5f;
			float pivotY = y + height*.5f;
			
			this.addPoint(x1, y1, pivotX, pivotY, cos, sin);
			this.addPoint(x1, y2, pivotX, pivotY, cos, sin);
			this.addPoint(x2, y2, pivotX, pivotY, cos, sin);
			this.addPoint(x2, y1, pivotX, pivotY, cos, sin);
		}
		
		float texXTemp = texX;
		float texYTemp = texY;
		
		// Example: texY 0, texHeight 1 and flipY give corner y values 1, 0, 0, 1 instead of 0, 1,
		// 1, 0.
		if (flipY){
			texYTemp += texHeight;
		}
		
		if (flipX){
			texXTemp += texWidht;
		}
		
		x1 = x;
		y1 = y + height;
		
		for (int i = 0; i < 4; i++) {
			switch (i) {
			case 1:
				if (flipY){
					texYTemp -= texHeight;
				}
				else{
					texYTemp += texHeight;
				}
				
				x1 = x;
				y1 = y;
				
				break;
			case 2:
				x1 = x + width;
				y1 = y;
				
				if (flipX){
					texXTemp -= texWidht;
				}
				else{
					texXTemp += texWidht;
				}
				
				break;
				
			case 3:
				x1 = x + width;
				y1 = y + height;
				
				if (flipY){
					texYTemp += texHeight;
				}
				else{
					texYTemp -= texHeight;
				}
				
				break;
				
			default:
				break;
			}
			
			if (hasTexture){
				
				arrayTexCoords[posTexCoords++] = texXTemp;
				arrayTexCoords[posTexCoords++] = texYTemp;
				
			}
			
			if (rotation == 0){
				arrayVertexs[posVertexs++] = x1;
				arrayVertexs[posVertexs++] = y1;
				arrayVertexs[posVertexs++] = 0;
			}
			
			// The cast keeps the low 8 bits of the integer part and GL reads it as unsigned, so
			// 0..255 arrive unchanged: 255 becomes byte -1 and is drawn as 255.
			arrayColors[posColores++] = (byte) r;
			arrayColors[posColores++] = (byte) g;
			arrayColors[posColores++] = (byte) b;
			arrayColors[posColores++] = (byte) a;
		}
		
		// The quad is counted only after its data is written, so addElement can flush a full batch
		// before the next quad would overrun the arrays.
		this.addElement();
		
	}
	
	/**
	 * A null rotation throws NullPointerException when its angle is read.
	 */
	public void basicAdd(float x, float y, float width, float height, float r, float g, float b, float a, float texX, float texY, float texWidht, float texHeight, AGRotation rotation, boolean hasTexture, boolean flipX, boolean flipY){
		
		this.basicAddRotationDescomposed(x, y, width, height, r, g, b, a, texX, texY, texWidht, texHeight, rotation.angle, hasTexture, flipX, flipY);
	}
	
	/**
	 * The 8000th quad triggers a draw and a fresh batch in the same texture and blend state, so
	 * callers never meet the limit.
	 */
	private void addElement(){
		this.totalElements++;
		if (this.totalElements >= MaximumElements){
			this.finishDraw();
			this.startDraw();
		}
	}
	
	/**
	 * Untextured, unrotated, single-color rectangle; the float color components are cast to bytes
	 * as in basicAddRotationDescomposed.
	 */
	public void drawInRect(float x, float y, float width, float height, float r, float g, float b, float a){
		
		this.basicAdd(x, y, width, height, r, g, b, a, 0, 0, 0, 0, AGRotation.AGRotation0, false, false, false);
		
	}
	
	public void drawInRect1(float x, float y, float width, float height, AGColor color){
		
		this.basicAdd(x, y, width, height, color.r, color.g, color.b, color.a, 0, 0, 0, 0, AGRotation.AGRotation0, false, false, false);

		
	}
	
	public void drawInRect2(AG2DRect rect, AGColor color){
		
		this.basicAdd(rect.origin.x, rect.origin.y, rect.size.width, rect.size.height, color.r, color.g, color.b, color.a, 0, 0, 0, 0, AGRotation.AGRotation0, false, false, false);
		
	}
	
	/**
	 * The rectangle turns about its own center.
	 */
	public void drawInRectWithRotation(float x, float y, float width, float height, AGColor color, AGRotation rotation){
		
		this.basicAdd(x, y, width, height, color.r, color.g, color.b, color.a, 0, 0, 0, 0, rotation, false, false, false);
		
	}
	
	/**
	 * Draws a band between an outer ellipse and one shrunk by twice borderSize, as quads with
	 * color1 on the inner edge and color2 on the outer. If the inner X radius would be zero or
	 * less it draws a filled gradient fan instead. Only the X radius is tested; innerRadiusY comes
	 * straight from the subtraction. Example: degrees 360, lados 36 gives 10-degree steps, 37
	 * points and 36 quads.
	 */
	public void drawEllipseTubular(float x, float y, float radiusX, float radiusY, float borderSize, AGColor color1, AGColor color2, float degrees, float initAngle, int lados){
		
		borderSize *= 2;
		
		float innerRadiusX = radiusX - borderSize;
		
		if (innerRadiusX <= 0){
			drawEllipseGradient(x, y, radiusX, radiusY, color1, color2, degrees, initAngle, lados);
			return;
		}
		
		float angle 			= degrees/lados;
		
		int totalPoints = (int)(degrees/angle)+1;
		
		float[] verticesExt = new float[2*totalPoints];
		float[] verticesInt = new float[2*totalPoints];
		
		int posicion = 0;
		int posicion2 = 0;
		
		float innerRadiusY = radiusY - borderSize;
		
		// The 0.1 slack lets the final angle initAngle + degrees survive accumulated
		// floating-point error in i.
		for (double i = initAngle; i <= degrees+initAngle+0.1f; i+=angle) {
			
			verticesExt[posicion++] = (float)(radiusX * Math.cos(AGRotation.degreesToRadian(i))) + x;
			verticesExt[posicion++] = (float)(radiusY * Math.sin(AGRotation.degreesToRadian(i))) + y;
			
			verticesInt[posicion2++] = (float)(Math.cos(AGRotation.degreesToRadian(i)) * innerRadiusX) + x;
			verticesInt[posicion2++] = (float)(Math.sin(AGRotation.degreesToRadian(i)) * innerRadiusY) + y;
		}

		for (int i = 0; i < posicion-2; i += 2) {
			
			// Corners run inner i, outer i, outer i+1, inner i+1, so drawSquareFree's color rule
			// (first and last vertex color1) puts color1 on the inner edge.
			drawSquareFree(verticesInt[i], verticesInt[i+1], verticesExt[i], verticesExt[i+1], verticesExt[i+2], verticesExt[i+3], verticesInt[i+2], verticesInt[i+3], color1, color2);
			
		}
		
		
		
	}
	
	/**
	 * Filled sector drawn as a triangle fan from centro in one color, one triangle between each
	 * pair of consecutive rim points. Each AG2DPointMake point is then passed to
	 * AGTemplateFunctions.Delete, skipping slots the angle loop left null.
	 */
	public void drawEllipse(AG2DPoint centro, float radiusX, float radiusY, AGColor color, float degrees, float initAngle, int lados){
		
		float angle = degrees/lados;
		
		int totalPoints = (int)(degrees/angle)+1;
		
		AG2DPoint[] vertices = new AG2DPoint[totalPoints];
		
		int posicion = 0;
		
		for (float i = initAngle; i <= degrees+initAngle+0.1f; i+=angle) {
			
			vertices[posicion++] = AG2DPoint.AG2DPointMake((float)(Math.cos(AGRotation.degreesToRadian(i)) * radiusX) + centro.x, (float)(Math.sin(AGRotation.degreesToRadian(i)) * radiusY) + centro.y);
			
		}

		// n rim points give n-1 triangles, each stored by drawTriangle as a quad with its last
		// vertex repeated.
		for (int i = 0; i < posicion-1; i++) {
			
			drawTriangle(centro, vertices[i], vertices[i+1], color);
			
		}
		
		for (int i = 0; i < vertices.length; i++) {
			if (vertices[i] != null){
				AGTemplateFunctions.Delete(vertices[i]);
			}
		}
		
	}
	
	/**
	 * Fan like drawEllipse, built on flat float pairs: each triangle has color1 at (x, y) and
	 * color2 on the rim. Example: degrees 180, lados 16 gives 11.25-degree steps, 17 rim points
	 * and 16 triangles.
	 */
	public void drawEllipseGradient(float x, float y, float radiusX, float radiusY, AGColor color1, AGColor color2, double degrees, double initAngle, int lados){
		
		double angle = degrees/lados;
		
		int totalPoints = (int)(degrees/angle)+1;
		
		float[] vertices = new float[2*totalPoints];
		
		int posicion = 0;
		
		for (double i = initAngle; i <= degrees+initAngle+0.1f; i+=angle) {
			vertices[posicion++] = (float) (x + radiusX *  Math.cos(AGRotation.degreesToRadian(i)));
			vertices[posicion++] = (float) (y + radiusY *  Math.sin(AGRotation.degreesToRadian(i)));
			
		}

		for (int i = 0; i < posicion-2; i+=2) {
			
			drawTriangleFloats(x, y, vertices[i], vertices[i+1], vertices[i+2], vertices[i+3], color1, color2);
			
		}

	}
	
	/**
	 * 36 sides of 10 degrees each, starting at angle 0.
	 */
	public void drawCircle(AG2DPoint centro, float radius, AGColor color){
		
		this.drawEllipse(centro, radius, radius, color, 360, 0, 36);
		
	}
	
	/**
	 * Two-color quad: corners 0 and 3 lie on the y+height edge and take the first color, corners 1
	 * and 2 on the y edge take the second. Rotation works as in basicAddRotationDescomposed. No
	 * texture coordinates are written.
	 */
	public void drawGradient(float r1, float g1, float b1, float a1, float r2, float g2, float b2, float a2, float x, float y, float width, float height, AGRotation rotation){
		
		if (rotation.angle!= 0){
			float radians = (float) (-rotation.angle * 0.017453292519943295);
			float cos = (float)Math.cos(radians);
			float sin = (float)Math.sin(radians);
			float x1 = x;
			float x2 = x + width;
			float y1 = y + height;
			float y2 = y;
			
			float pivotX = x + width*.5f;
			float pivotY = y + height*.5f;
			
			this.addPoint(x1, y1, pivotX, pivotY, cos, sin);
			this.addPoint(x1, y2, pivotX, pivotY, cos, sin);
			this.addPoint(x2, y2, pivotX, pivotY, cos, sin);
			this.addPoint(x2, y1, pivotX, pivotY, cos, sin);
		}
		else{
			arrayVertexs[posVertexs++] = x;
			arrayVertexs[posVertexs++] = y + height;
			arrayVertexs[posVertexs++] = 0;
			
			arrayVertexs[posVertexs++] = x;
			arrayVertexs[posVertexs++] = y;
			arrayVertexs[posVertexs++] = 0;
			
			arrayVertexs[posVertexs++] = x + width;
			arrayVertexs[posVertexs++] = y;
			arrayVertexs[posVertexs++] = 0;
			
			arrayVertexs[posVertexs++] = x + width;
			arrayVertexs[posVertexs++] = y + height;
			arrayVertexs[posVertexs++] = 0;
		}
		
		
		
		for (int i = 0; i < 4; i++) {
			
			if (i == 0 || i == 3 ){
				arrayColors[posColores++] = (byte) r1;
				arrayColors[posColores++] = (byte) g1;
				arrayColors[posColores++] = (byte) b1;
				arrayColors[posColores++] = (byte) a1;
			}
			else{
				arrayColors[posColores++] = (byte) r2;
				arrayColors[posColores++] = (byte) g2;
				arrayColors[posColores++] = (byte) b2;
				arrayColors[posColores++] = (byte) a2;
			}
			
		}
		
		this.addElement();
		
	}
	
	public void drawGradientWithColors(AGColor color1, AGColor color2, float x, float y, float width, float height, AGRotation rotation){
		
		this.drawGradient(color1.r, color1.g, color1.b, color1.a, color2.r, color2.g, color2.b, color2.a, x, y, width, height, rotation);
		
	}
	
	public void drawGradientWithRect(AGColor color1, AGColor color2, AG2DRect rect, AGRotation rotation){
		
		this.drawGradient(color1.r, color1.g, color1.b, color1.a, color2.r, color2.g, color2.b, color2.a, rect.origin.x, rect.origin.y, rect.size.width, rect.size.height, rotation);
		
	}
	
	/**
	 * alpha replaces the alpha of both colors.
	 */
	public void drawGradientWithRectWithAlpha(AGColor color1, AGColor color2, AG2DRect rect, float alpha, AGRotation rotation){
		
		this.drawGradient(color1.r, color1.g, color1.b, alpha, color2.r, color2.g, color2.b, alpha, rect.origin.x, rect.origin.y, rect.size.width, rect.size.height, rotation);
		
	}
	
	/**
	 * The first four points form one quad in the given order, so they must suit index triangles
	 * (0,1,2) and (2,3,0); points 1 and 2 take color2, points 0 and 3 color1. Fewer than four
	 * points throws ArrayIndexOutOfBoundsException.
	 */
	public void drawVertices(AG2DPoint[] vertices, AGColor color1, AGColor color2){
		
		for (int i = 0; i < 4; i++) {
			float x = vertices[i].x;
			float y = vertices[i].y;
			
			arrayVertexs[posVertexs++] = x;
			arrayVertexs[posVertexs++] = y;
			arrayVertexs[posVertexs++] = 0;
			
			AGColor color = (i == 1 || i == 2)? color2 : color1;
			
			arrayColors[posColores++] = (byte) color.r;
			arrayColors[posColores++] = (byte) color.g;
			arrayColors[posColores++] = (byte) color.b;
			arrayColors[posColores++] = (byte) color.a;
			
		}
		
		this.addElement();
		
	}
	
	/**
	 * Same as drawVertices, reading eight floats as x0, y0 .. x3, y3.
	 */
	public void drawVerticesFloats(float[] vertices, AGColor color1, AGColor color2){
		
		int vCounter = 0;
		for (int i = 0; i < 4; i++) {
			float x = vertices[vCounter++];
			float y = vertices[vCounter++];
			
			arrayVertexs[posVertexs++] = x;
			arrayVertexs[posVertexs++] = y;
			arrayVertexs[posVertexs++] = 0;
			
			AGColor color = (i == 1 || i == 2)? color2 : color1;
			
			arrayColors[posColores++] = (byte) color.r;
			arrayColors[posColores++] = (byte) color.g;
			arrayColors[posColores++] = (byte) color.b;
			arrayColors[posColores++] = (byte) color.a;
			
		}
		
		this.addElement();
		
	}
	
	/**
	 * Builds two mirrored quads along the segment from the two AG2DPoint helper values with X and
	 * Y swapped: corners offset by half those values sit at each end with color1, corners offset
	 * by width times them take color2. Both ends then get 180-degree gradient caps of radius
	 * width.
	 */
	public void drawLineWithGradient(float x1, float y1, float x2, float y2, AGColor color1, AGColor color2, float width){
		float perpendicularX = AG2DPoint.vectorUnitariXFloats(x1, y1, x2, y2);
		float perpendicularY = AG2DPoint.vectorUnitariYFloats(x1, y1, x2, y2);
		
		float x = perpendicularY * 0.5f;
		float y = perpendicularX * 0.5f;
		
		float x0 = perpendicularY * width;
		float y0 = perpendicularX * width;
		
		float[] v = new float[]{x1 - x, y1 + y, x1 + x0, y1 - y0, x2 + x0, y2 - y0, x2 - x, y2 + y};
		float[] v1 = new float[]{x1 + x, y1 - y, x1 - x0, y1 + y0, x2 - x0, y2 + y0, x2 + x, y2 - y};
		
		drawVerticesFloats(v, color1, color2);
		drawVerticesFloats(v1, color1, color2);
		
		// atan2(dx, -dy) sets the first cap's start angle and the far cap starts 180 degrees
		// later, so the half-discs face opposite ways; for a segment along +x, atan2(1, 0) is π/2.
		double initAngle = AGRotation.radiansToDegree((float)Math.atan2(x2-x1 +0, 0 - (y2 - y1)));
		
		drawEllipseGradient(x1, y1, width, width, color1, color2, 180.f, initAngle, 16);
		drawEllipseGradient(x2, y2, width, width, color1, color2, 180.f, initAngle + 180, 16);
		 
		
		
	}
	
	/**
	 * Draws one polyline segment as two quads sharing the center line: the center vertices take
	 * color1 and the edge corners color2, offset along AG2DPoint.perpendicularX/Y by width1 at the
	 * start and width2 at the end. A neighbouring point moves that end's corners along the sum of
	 * the two segments' helper vectors so adjacent segments meet. With close set, an end without a
	 * neighbour gets a half-disc cap.
	 */
	public void drawLine(AG2DPoint initPoint, AG2DPoint finalPoint, AGColor color1, AGColor color2, float width1, float width2, AG2DPoint prevPoint, AG2DPoint nextPoint, boolean close){
		
		float vectorUnitarioX = AG2DPoint.vectorUnitariX(initPoint, finalPoint);
		float vectorUnitarioY = AG2DPoint.vectorUnitariY(initPoint, finalPoint);
		
		float prpendicularX = AG2DPoint.perpendicularX(vectorUnitarioX, vectorUnitarioY, true);
		float prpendicularY = AG2DPoint.perpendicularY(vectorUnitarioX, vectorUnitarioY, true);
		
		float uv0x = initPoint.x + prpendicularX * width1;
		float uv0y = initPoint.y + prpendicularY * width1;
		
		float uv1x = finalPoint.x + prpendicularX * width2;
		float uv1y = finalPoint.y + prpendicularY * width2;
		
		float uv2x = initPoint.x - prpendicularX * width1;
		float uv2y = initPoint.y - prpendicularY * width1;
		
		float uv3x = finalPoint.x - prpendicularX * width2;
		float uv3y = finalPoint.y - prpendicularY * width2;
		
		if (nextPoint != null){
			
			float nextUnitarioX = AG2DPoint.vectorUnitariX(finalPoint, nextPoint);
			float nextUnitarioY = AG2DPoint.vectorUnitariY(finalPoint, nextPoint);
			
			// The sign of AG2DPoint.position picks multiplicador, which flips the joint direction.
			double angulo = AG2DPoint.position(initPoint, nextPoint, finalPoint);
			float multiplicador = 0;
			if (angulo > 0 ){
				multiplicador = -1;
			}
			else{
				multiplicador = 1;
			}
			
			float sumX = -vectorUnitarioX + nextUnitarioX;
			float sumY = -vectorUnitarioY + nextUnitarioY;
			
			float dirX = AG2DPoint.vectorUnitariXFloats(0, 0, sumX, sumY) * width2 * multiplicador;
			float dirY = AG2DPoint.vectorUnitariYFloats(0, 0, sumX, sumY) * width2 * multiplicador;
			
			// If both helper vectors were equal, their sum -a + a would be the zero vector with no
			// direction; for a position value within ±0.01 the plain perpendicular is used, which
			// reproduces exactly the unjoined uv1 and uv3.
			if (angulo < 0.01f && angulo > -0.01f){
				dirX = -prpendicularX * width2;
				dirY = -prpendicularY * width2;
			}
			
			uv3x = finalPoint.x + dirX;
			uv3y = finalPoint.y + dirY;
			
			uv1x = finalPoint.x - dirX;
			uv1y = finalPoint.y - dirY;
			
		}
		
		if (prevPoint != null){
			
			float prevUnitarioX = AG2DPoint.vectorUnitariX(prevPoint, initPoint);
			float prevUnitarioY = AG2DPoint.vectorUnitariY(prevPoint, initPoint);
			
			double angulo = AG2DPoint.position(prevPoint, finalPoint, initPoint);
			float multiplicador = 0;
			if (angulo > 0 ){
				multiplicador = -1;
			}
			else{
				multiplicador = 1;
			}
			
			float sumX = -vectorUnitarioX + prevUnitarioX;
			float sumY = -vectorUnitarioY + prevUnitarioY;
			
			float dirX = AG2DPoint.vectorUnitariXFloats(0, 0, sumX, sumY) * width1 * multiplicador;
			float dirY = AG2DPoint.vectorUnitariYFloats(0, 0, sumX, sumY) * width1 * multiplicador;
			
			// Same fallback at the start: dir = perpendicular * width1 leaves uv0 and uv2 as if
			// there were no previous point.
			if (angulo < 0.01f && angulo > -0.01f){
				dirX = prpendicularX * width1;
				dirY = prpendicularY * width1;
			}
			
			uv0x = initPoint.x + dirX;
			uv0y = initPoint.y + dirY;
			
			uv2x = initPoint.x - dirX;
			uv2y = initPoint.y - dirY;
			
		}
		
		// Order center, edge, edge, center pairs with drawVerticesFloats' coloring (0 and 3
		// color1, 1 and 2 color2).
		float[] v = new float[]{initPoint.x, initPoint.y, uv0x, uv0y, uv1x, uv1y, finalPoint.x, finalPoint.y};
		float[] v1 = new float[]{initPoint.x, initPoint.y, uv2x, uv2y, uv3x, uv3y, finalPoint.x, finalPoint.y};
		
		drawVerticesFloats(v, color1, color2);
		drawVerticesFloats(v1, color1, color2);
		
		if (close){
			
			double initAngle = AGRotation.radiansToDegree(Math.atan2(finalPoint.x-initPoint.x +0, 0 - (finalPoint.y - initPoint.y)));
			
			if (prevPoint == null){
				drawEllipseGradient(initPoint.x, initPoint.y, width1, width1, color1, color2, 180.f, initAngle, 16);
			}
			if (nextPoint == null){
				drawEllipseGradient(finalPoint.x, finalPoint.y, width2, width2, color1, color2, 180.f, initAngle + 180, 16);
			}
		}
	}
	
	/**
	 * Draws points init..fin as joined segments whose width shrinks by (width1 - width2) / size
	 * per segment; fin past the last index is clamped to it. Example: width1 10, width2 2, four
	 * points, init 0, fin 3 give step 2 and widths 10→8, 8→6, 6→4.
	 */
	public void drawPointsArray(AGArrayList<AG2DPoint> puntos, float width1, float width2, AGColor color1, AGColor color2, int init, int fin, boolean close){
		
		if (fin > (int)puntos.size()-1){
			fin = (int)puntos.size()-1;
		}
		
		AG2DPoint prev = null;
		AG2DPoint next = null;
		
		float step = (width1 - width2)/(float)puntos.size();
		
		float anchoFinal = 0;
		
		for (int i = init; i < fin; i++) {
			
			// prev is point i-1 when it exists; next is point i+2 unless this is the last segment.
			// With close false the first segment takes point fin-1 as prev and the last takes
			// point init+1 as next; with four points, init 0, fin 3 that is p2 and p1.
			prev = null;
			next = null;
			
			if (i > 0){
				prev = (AG2DPoint)puntos.get(i-1);
			}
			
			if (i < fin-1){
				next = (AG2DPoint)puntos.get(i+2);
			}
			
			if (!close){
				if (i == init){
					prev = (AG2DPoint)puntos.get(fin-1);
				}
				
				if (i == fin-1){
					next = (AG2DPoint)puntos.get(init+1);
				}
			}
			
			this.drawLine((AG2DPoint)puntos.get(i), (AG2DPoint)puntos.get(i+1), color1, color2, width1 - anchoFinal, width1 - anchoFinal - step, prev, next, close);
			
			anchoFinal += step;
			
		}
		
	}
	
	public void drawTriangle(AG2DPoint v0, AG2DPoint v1, AG2DPoint v2, AGColor color){
		
		this.drawTriangleFloats(v0.x, v0.y, v1.x, v1.y, v2.x, v2.y, color, color);
		
	}
	
	/**
	 * A triangle is stored as a quad whose fourth vertex repeats the third, so index triangle
	 * (2,3,0) has zero area and only (0,1,2) shows. The first vertex takes color1 and the other
	 * three color2, which gives the fans their center-to-rim gradient.
	 */
	public void drawTriangleFloats(float x1, float y1, float x2, float y2, float x3, float y3, AGColor color1, AGColor color2){
		
		arrayVertexs[posVertexs++] = x1;
		arrayVertexs[posVertexs++] = y1;
		arrayVertexs[posVertexs++] = 0;
		
		arrayVertexs[posVertexs++] = x2;
		arrayVertexs[posVertexs++] = y2;
		arrayVertexs[posVertexs++] = 0;
		
		arrayVertexs[posVertexs++] = x3;
		arrayVertexs[posVertexs++] = y3;
		arrayVertexs[posVertexs++] = 0;
		
		arrayVertexs[posVertexs++] = x3;
		arrayVertexs[posVertexs++] = y3;
		arrayVertexs[posVertexs++] = 0;
		
		for (int i = 0; i < 4; i++) {
			
			AGColor color = (i == 0)? color1 : color2;
			
			arrayColors[posColores++] = (byte) color.r;
			arrayColors[posColores++] = (byte) color.g;
			arrayColors[posColores++] = (byte) color.b;
			arrayColors[posColores++] = (byte) color.a;
			
		}
		
		this.addElement();
		
	}
	
	public void drawTriangleWithTexture(AG2DPoint v0, AG2DPoint v1, AG2DPoint v2, float texSizeX, float texSizeY){
		
		this.drawTriangleFloatsWithTexture(v0.x, v0.y, v1.x, v1.y, v2.x, v2.y, texSizeX, texSizeY);
		
	}
	
	/**
	 * Texture coordinates put the first vertex at (texSizeX, texSizeY) and the others offset by
	 * their distance from it with y negated, all divided by 1024; for example texSizeX 100 and x2
	 * - x1 = 28 give 128/1024 = 0.125. All four colors come from AGColor.AGColorWhite.
	 */
	public void drawTriangleFloatsWithTexture(float x1, float y1, float x2, float y2, float x3, float y3, float texSizeX, float texSizeY){
		
		arrayVertexs[posVertexs++] = x1;
		arrayVertexs[posVertexs++] = y1;
		arrayVertexs[posVertexs++] = 0;
		
		arrayVertexs[posVertexs++] = x2;
		arrayVertexs[posVertexs++] = y2;
		arrayVertexs[posVertexs++] = 0;
		
		arrayVertexs[posVertexs++] = x3;
		arrayVertexs[posVertexs++] = y3;
		arrayVertexs[posVertexs++] = 0;
		
		arrayVertexs[posVertexs++] = x3;
		arrayVertexs[posVertexs++] = y3;
		arrayVertexs[posVertexs++] = 0;
		
		arrayTexCoords[posTexCoords++] = texSizeX/1024.f;
		arrayTexCoords[posTexCoords++] = texSizeY/1024.f;
		
		arrayTexCoords[posTexCoords++] = (texSizeX + (x2 - x1))/1024.f;
		arrayTexCoords[posTexCoords++] = (texSizeY - (y2 - y1))/1024.f;
		
		arrayTexCoords[posTexCoords++] = (texSizeX + (x3 - x1))/1024.f;
		arrayTexCoords[posTexCoords++] = (texSizeY - (y3 - y1))/1024.f;
		
		arrayTexCoords[posTexCoords++] = (texSizeX + (x3 - x1))/1024.f;
		arrayTexCoords[posTexCoords++] = (texSizeY - (y3 - y1))/1024.f;
		
		for (int i = 0; i < 4; i++) {
			
			AGColor color = AGColor.AGColorWhite;
			
			arrayColors[posColores++] = (byte) color.r;
			arrayColors[posColores++] = (byte) color.g;
			arrayColors[posColores++] = (byte) color.b;
			arrayColors[posColores++] = (byte) color.a;
			
		}
		
		this.addElement();
		
	}
	
	/**
	 * Free four-corner quad in index order; corners 0 and 3 take color1, 1 and 2 color2, and no
	 * texture coordinates are written.
	 */
	public void drawSquareFree(float x1, float y1, float x2, float y2, float x3, float y3, float x4, float y4, AGColor color1, AGColor color2){
		
		arrayVertexs[posVertexs++] = x1;
		arrayVertexs[posVertexs++] = y1;
		arrayVertexs[posVertexs++] = 0;
		
		arrayVertexs[posVertexs++] = x2;
		arrayVertexs[posVertexs++] = y2;
		arrayVertexs[posVertexs++] = 0;
		
		arrayVertexs[posVertexs++] = x3;
		arrayVertexs[posVertexs++] = y3;
		arrayVertexs[posVertexs++] = 0;
		
		arrayVertexs[posVertexs++] = x4;
		arrayVertexs[posVertexs++] = y4;
		arrayVertexs[posVertexs++] = 0;
		
		for (int i = 0; i < 4; i++) {
			
			AGColor color;
			
			if (i == 0 || i == 3){
				color = color1;
			}
			else{
				color = color2;
			}
						
			arrayColors[posColores++] = (byte) color.r;
			arrayColors[posColores++] = (byte) color.g;
			arrayColors[posColores++] = (byte) color.b;
			arrayColors[posColores++] = (byte) color.a;
			
		}
		
		this.addElement();
		
	}
	
	/**
	 * Texture coordinates are walked from rect as in basicAddRotationDescomposed: (ox, oy), (ox,
	 * oy+h), (ox+w, oy+h), (ox+w, oy), with a flip starting that axis at its far edge. rect values
	 * are used as given, without the 1024 division applied by the triangle and ellipse methods.
	 */
	public void drawSquareFreeWithTexture(float x1, float y1, float x2, float y2, float x3, float y3, float x4, float y4, AG2DRectTexture rect, AGColor color1, AGColor color2, boolean flipX, boolean flipY){
		
		arrayVertexs[posVertexs++] = x1;
		arrayVertexs[posVertexs++] = y1;
		arrayVertexs[posVertexs++] = 0;
		
		arrayVertexs[posVertexs++] = x2;
		arrayVertexs[posVertexs++] = y2;
		arrayVertexs[posVertexs++] = 0;
		
		arrayVertexs[posVertexs++] = x3;
		arrayVertexs[posVertexs++] = y3;
		arrayVertexs[posVertexs++] = 0;
		
		arrayVertexs[posVertexs++] = x4;
		arrayVertexs[posVertexs++] = y4;
		arrayVertexs[posVertexs++] = 0;
		
		float height = rect.size.height;
		float width = rect.size.width;
		
		float x = rect.origin.x;
		float y = rect.origin.y;
		
		if (flipY){
			y += height;
		}
		
		if (flipX){
			x += width;
		}
		
		for ( int i = 0; i < 4; i++) {
			
			if (i == 1){
				if (flipY){
					y -= height;
				}
				else{
					y += height;
				}
			}
			
			if (i == 2){
				if (flipX){
					x -= width;
				}
				else{
					x += width;
				}
			}
			
			if (i == 3){
				if (flipY){
					y += height;
				}
				else{
					y -= height;
				}
			}
			
			arrayTexCoords[posTexCoords++] = x;
			arrayTexCoords[posTexCoords++] = y;
			
		}
		
		for (int i = 0; i < 4; i++) {
			
			AGColor color;
			
			if (i == 0 || i == 3){
				color = color1;
			}
			else{
				color = color2;
			}
						
			arrayColors[posColores++] = (byte) color.r;
			arrayColors[posColores++] = (byte) color.g;
			arrayColors[posColores++] = (byte) color.b;
			arrayColors[posColores++] = (byte) color.a;
			
		}
		
		this.addElement();
		
	}
	
	/**
	 * About one side per 4 degrees, rounded by QuasaRix_2.roundfAlza, with at least 1. 360 degrees
	 * gives 90 sides. Zero or negative degrees count as 1.
	 */
	public int ladosPorAngulo(float degrees){
		if (degrees <= 0){
			degrees = 1;
		}
		
		float temp = degrees/4;
		
		temp = QuasaRix_2.roundfAlza(temp);
		
		int lados = (int)QuasaRix_2.roundd(temp);
		
		if (lados < 1){
			lados = 1;
		}
		
		return lados;
		
	}
	
	/**
	 * Textured sector drawn as a fan of quads with a repeated last vertex, and nothing at all
	 * below 1 degree. Rim positions use radiusX and radiusY, while texture positions use the radii
	 * divided by divisor, offset from (texX, texY) with y negated and divided by 1024. The center
	 * takes color1 and the rim color2.
	 */
	public void drawEllipseWithTexture(float x, float y, float divisor, float radiusX, float radiusY, AGColor color1, AGColor color2, float degrees, float initAngle, int lados, float texX, float texY){
		
		if (degrees >= 1.f){
			
			// Steps finer than 10 degrees are replaced by ladosPorAngulo's count: 360 degrees with
			// lados 72 (5-degree steps) becomes 90 sides of 4 degrees, while lados 36 (exactly 10
			// degrees) is kept.
			if (degrees/lados < 10f){
				lados = this.ladosPorAngulo(degrees);
			}
			
			float angle = degrees/lados;
			
			int totalPoints = QuasaRix_2.roundd(degrees/angle)+1;
			
			AG2DPoint[] vertices = new AG2DPoint[totalPoints];
			AG2DPoint[] texCoords = new AG2DPoint[totalPoints];
			
			int posicion = 0;
			
			for (float i = initAngle; i <= degrees+initAngle+0.1f; i+=angle) {
				
				float vX = (float)(Math.cos(AGRotation.degreesToRadian(i)) * (radiusX/divisor));
				float vY = (float)(Math.sin(AGRotation.degreesToRadian(i)) * (radiusY/divisor));
				
				texCoords[posicion] = AG2DPoint.AG2DPointMake(x + vX, y + vY);
				
				vertices[posicion] = AG2DPoint.AG2DPointMake((float)(Math.cos(AGRotation.degreesToRadian(i)) * radiusX) + x, (float)(Math.sin(AGRotation.degreesToRadian(i)) * radiusY) + y);
				
				posicion++;
				
			}

			
			for (int i = 0; i < posicion-1; i++) {
				
				arrayVertexs[posVertexs++] = x;
				arrayVertexs[posVertexs++] = y;
				arrayVertexs[posVertexs++] = 0;
				
				arrayVertexs[posVertexs++] = vertices[i].x;
				arrayVertexs[posVertexs++] = vertices[i].y;
				arrayVertexs[posVertexs++] = 0;
				
				arrayVertexs[posVertexs++] = vertices[i+1].x;
				arrayVertexs[posVertexs++] = vertices[i+1].y;
				arrayVertexs[posVertexs++] = 0;
				
				arrayVertexs[posVertexs++] = vertices[i+1].x;
				arrayVertexs[posVertexs++] = vertices[i+1].y;
				arrayVertexs[posVertexs++] = 0;
				
				arrayTexCoords[posTexCoords++] = texX/1024.f;
				arrayTexCoords[posTexCoords++] = texY/1024.f;

				arrayTexCoords[posTexCoords++] = (texX + (texCoords[i].x - x))/1024.f;
				arrayTexCoords[posTexCoords++] = (texY - (texCoords[i].y - y))/1024.f;
				arrayTexCoords[posTexCoords++] = (texX + (texCoords[i+1].x - x))/1024.f;
				arrayTexCoords[posTexCoords++] = (texY - (texCoords[i+1].y - y))/1024.f;
				arrayTexCoords[posTexCoords++] = (texX + (texCoords[i+1].x - x))/1024.f;
				arrayTexCoords[posTexCoords++] = (texY - (texCoords[i+1].y - y))/1024.f;
				
				for (int j = 0; j < 4; j++) {
					
					AGColor color;
					
					if (j == 0){
						color = color1;
					}
					else{
						color = color2;
					}
								
					arrayColors[posColores++] = (byte) color.r;
					arrayColors[posColores++] = (byte) color.g;
					arrayColors[posColores++] = (byte) color.b;
					arrayColors[posColores++] = (byte) color.a;
					
				}
				
				this.addElement();
				
				
				
			}
			
			// Each point built in the loop goes to AGTemplateFunctions.Delete, and null slots are
			// skipped.
			for (int i = 0; i < totalPoints; i++) {
				if (vertices[i] != null){
					AGTemplateFunctions.Delete(vertices[i]);
				}
				if (texCoords[i] != null){
					AGTemplateFunctions.Delete(texCoords[i]);
				}
				
			}
			
		}
		
	}
	
	/**
	 * Covers the canvas outside (x1, y1)-(x2, y2) with four strips colored 0, 0, 0 at alpha 150:
	 * left of x1 and right of x2 at full height, then between x1 and x2 the parts beyond y2 and
	 * before y1. It works on the manager from AG.EM().DM(), opening an untextured batch and
	 * flushing it at once.
	 */
	public void coverScreenSquare(float x1, float y1, float x2, float y2){
		
		AG.EM().DM().drawWithoutTexture();
		AG.EM().DM().drawInRect(0, 0, x1, AG.EM().SCM().canvasHeight(), 0, 0, 0, 150);
		AG.EM().DM().drawInRect(x2, 0, AG.EM().SCM().canvasWidth()-x2, AG.EM().SCM().canvasHeight(), 0, 0, 0, 150);
		AG.EM().DM().drawInRect(x1, y2, x2-x1, AG.EM().SCM().canvasHeight()-y2, 0, 0, 0, 150);
		AG.EM().DM().drawInRect(x1, 0, x2-x1, y1, 0, 0, 0, 150);
		AG.EM().DM().finishDraw();
		
	}
	
	/**
	 * The open batch is drawn in the old mode first, since blend state applies at draw time;
	 * afterwards a batch is open even if none was before. force reapplies the current mode.
	 */
	public void setBlendingMode(AGBlendingModes mode, boolean force){
		if (this.blending != mode || force){
			this.finishDraw();
			
			this.blending = mode;
			this.blending.apply();
			
			this.startDraw();
		}
	}
	
	/**
	 * Keyed on the static texName, so a texture with the same name as the last bound one is
	 * skipped unless force is set. A null texture throws NullPointerException on texName.
	 */
	public static void bindTexture(AGTexture texture, boolean force){
		if (!texture.texName.get().equals(AGDrawManager.texName.get()) || force){
			
			AGDrawManager.refTexture = texture;
			AGLView_2.GLES10.glBindTexture(GLES10.GL_TEXTURE_2D, texture.texPointer[0]);
			AGDrawManager.texName.set(texture.texName.get());
			
		}
	}
}
