#version 120

// Marches from the eye to the scene depth through the mist slab and writes the mist's colour
// (premultiplied) and the scene's remaining transmittance as alpha (blend ONE, SRC_ALPHA).
// Positions are relative to the view entity's feet, as the modelview matrix places them.

uniform sampler2D depthTex;
uniform sampler2D gridTex;   // r = density / maxDensity, g = floor y / 255, b = ceiling y / 255
uniform sampler3D noiseTex;
uniform sampler2D colorTex;  // rgb = mist colour, a = haze
uniform mat4 invProj;
uniform mat4 invView;
uniform vec2 depthTexSize;
uniform float feetY;
uniform vec2 gridOffset;     // feet position within the grid, blocks
uniform float gridSize;      // grid edge, blocks
uniform vec3 noiseOffset;    // feet position wrapped into the noise period
uniform float time;          // ticks
uniform float maxDensity;
uniform float maxDist;
uniform vec2 slabY;          // lowest and highest mist y
uniform float light;
uniform vec3 fogColor;
uniform float patchiness;

const int STEPS = 24;

vec3 unproject(vec2 uv, float depth) {
    vec4 view = invProj * vec4(vec3(uv, depth) * 2.0 - 1.0, 1.0);
    return (invView * vec4(view.xyz / view.w, 1.0)).xyz;
}

void main() {
    vec2 uv = gl_FragCoord.xy / depthTexSize;
    vec3 eye = (invView * vec4(0.0, 0.0, 0.0, 1.0)).xyz;
    vec3 ray = unproject(uv, texture2D(depthTex, uv).r) - eye;
    float len = min(length(ray), maxDist);
    vec3 dir = normalize(ray);

    // clip the ray to the slab's height range
    float t0 = 0.0;
    float t1 = len;
    float y = feetY + eye.y;
    if (abs(dir.y) < 1e-5) {
        if (y < slabY.x || y > slabY.y) t1 = -1.0;
    } else {
        float a = (slabY.x - y) / dir.y;
        float b = (slabY.y - y) / dir.y;
        t0 = max(t0, min(a, b));
        t1 = min(t1, max(a, b));
    }
    if (t1 <= t0) {
        gl_FragColor = vec4(0.0, 0.0, 0.0, 1.0);
        return;
    }

    float stepLen = (t1 - t0) / float(STEPS);
    vec3 drift = vec3(time * 0.02, 0.0, time * 0.01);
    vec3 sum = vec3(0.0);
    float transmit = 1.0;
    for (int i = 0; i < STEPS; i++) {
        vec3 p = eye + dir * (t0 + (float(i) + 0.5) * stepLen);
        vec2 cell = (gridOffset + p.xz) / gridSize;
        if (cell.x < 0.0 || cell.y < 0.0 || cell.x > 1.0 || cell.y > 1.0) continue;
        vec3 grid = texture2D(gridTex, cell).rgb;
        float floorY = grid.g * 255.0;
        float ceilY = grid.b * 255.0;
        float worldY = feetY + p.y;
        // full density at the floor, thinning out towards the ceiling
        float height = clamp((ceilY - worldY) / max(ceilY - floorY, 1.0), 0.0, 1.0) * step(floorY - 1.0, worldY);
        float noise = texture3D(noiseTex, (p + noiseOffset + drift) / 64.0).r;
        float d = grid.r * maxDensity * height * mix(1.0, 2.0 * noise, patchiness);
        vec4 mist = texture2D(colorTex, cell);
        vec3 colour = mix(mist.rgb, fogColor, mist.a) * light;
        float absorb = exp(-d * stepLen);
        sum += transmit * (1.0 - absorb) * colour;
        transmit *= absorb;
    }
    gl_FragColor = vec4(sum, transmit);
}
