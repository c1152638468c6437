// Stand-in for AChartEngine's PointStyle (org.achartengine.chart).
package org.achartengine.chart;

public enum PointStyle { CIRCLE }
