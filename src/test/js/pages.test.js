// The pages in jsdom: game.html with a stand-in TV bridge, phone.html with a stand-in fetch.
const { test } = require('node:test');
const assert = require('node:assert');
const fs = require('node:fs');
const path = require('node:path');
const { JSDOM } = require('jsdom');

function open(name, url, setup) {
  const html = fs.readFileSync(path.join(__dirname, '../../main/assets', name), 'utf8');
  return new JSDOM(html, { url, runScripts: 'dangerously', beforeParse: setup }).window;
}

function game() {
  const tv = { calls: [], prefs: {}, events: [] };
  const w = open('game.html', 'file:///android_asset/game.html', (win) => {
    win.TV = {
      lang: () => 'en',
      buzzerStart: () => JSON.stringify({ url: 'http://10.0.0.2:8790/tok', qr: 'data:image/png;base64,AA==' }),
      buzzerPoll: () => JSON.stringify(tv.events.splice(0)),
      buzzerState: (g, p) => { tv.g = JSON.parse(g); tv.p = JSON.parse(p); },
      buzzerKick: (id) => tv.calls.push('kick ' + id),
      buzzerStop: () => tv.calls.push('stop'),
      exit: () => tv.calls.push('exit'),
      showAd: () => tv.calls.push('ad'),
      get: (k) => tv.prefs[k] || '',
      set: (k, v) => { tv.prefs[k] = v; },
    };
  });
  return { w, tv };
}

test('game.html: join, kick, a round with answers and scores, results, exit', () => {
  const { w, tv } = game();
  assert.strictEqual(w.document.getElementById('url').textContent, 'http://10.0.0.2:8790/tok');
  tv.events.push({ t: 'join', id: 'p1', name: 'Ann' }, { t: 'join', id: 'p2', name: 'Bob' });
  w.poll();
  w.tvKey('menu');
  assert.deepStrictEqual(Object.keys(tv.p), ['tv', 'p1']);
  assert.deepStrictEqual(tv.calls, ['kick p2']);

  const rights = [1, 2, 0, 3, 2];
  w.tvKey('ok');
  rights.forEach((right, i) => {
    assert.strictEqual(tv.g.phase, 'question');
    assert.strictEqual(tv.g.right, undefined);
    tv.events.push({ t: 'ans', id: 'p1', c: String(right), q: 'q9' }, { t: 'ans', id: 'p1', c: String(right), q: tv.g.q });
    w.poll();
    assert.strictEqual(tv.p.p1.answer, right);
    w.tvKey('a' + ((right + 1) % 4));
    assert.strictEqual(tv.g.phase, 'reveal');
    assert.strictEqual(tv.g.right, right);
    assert.deepStrictEqual([tv.p.p1.score, tv.p.tv.score], [i + 1, 0]);
    w.tvKey('ok');
  });
  assert.strictEqual(tv.g.phase, 'results');
  assert.strictEqual(w.document.querySelector('#ranking li').textContent, 'Ann: 5');
  assert.strictEqual(tv.prefs.best, '5');
  assert.deepStrictEqual(tv.calls, ['kick p2', 'ad']);
  w.tvKey('ok');
  assert.strictEqual(tv.g.phase, 'lobby');
  w.tvKey('back');
  assert.deepStrictEqual(tv.calls.slice(2), ['stop', 'exit']);
  w.close();
});

test('game.html: the clock stops on pause until ok, and reveals at zero', () => {
  const { w, tv } = game();
  w.tvKey('ok');
  w.tvPause();
  w.tick();
  assert.strictEqual(w.left, 20);
  w.tvKey('ok');
  w.tick();
  assert.strictEqual(w.left, 19);
  w.left = 1;
  w.tick();
  assert.strictEqual(tv.g.phase, 'reveal');
  w.tvKey('back');
  assert.strictEqual(tv.g.phase, 'lobby');
  w.close();
});

test('phone.html: a refused and a good join, an answer, a kick', async () => {
  const sent = [], server = { join: 400, kicked: false };
  const g = { phase: 'question', q: 'q2', text: 'How many?', choices: ['5', '6', '7', '8'] };
  const w = open('phone.html', 'http://10.0.0.2:8790/tok', (win) => {
    win.fetch = async (url, opts = {}) => {
      sent.push((opts.method || 'GET') + ' ' + url + ' ' + (opts.body || ''));
      const reply = (status, body) => ({ status, json: async () => body });
      if (url.endsWith('/join')) return server.join === 400 ? reply(400, { ok: false }) : reply(200, { ok: true, id: 'p1' });
      if (server.kicked) return reply(200, { kicked: true });
      if (url.endsWith('/a')) return reply(200, { ok: true });
      return reply(200, { g, p: { name: 'Ann', score: 2, answer: null } });
    };
  });
  const $ = (id) => w.document.getElementById(id);
  await w.join();
  assert.strictEqual($('msg').textContent, 'Enter a name to join.');
  $('name').value = 'Ann';
  server.join = 200;
  await w.join();
  assert.strictEqual(w.localStorage.getItem('id'), 'p1');
  assert.strictEqual($('score').textContent, 'Ann: 2 points');
  assert.deepStrictEqual([...$('choices').children].map((b) => b.className), ['a0', 'a1', 'a2', 'a3']);
  await w.answer(2);
  assert.strictEqual($('choices').children.length, 0);
  server.kicked = true;
  await w.poll();
  assert.deepStrictEqual(sent.filter((s) => s.startsWith('POST')), [
    'POST /tok/join name=&id=', 'POST /tok/join name=Ann&id=', 'POST /tok/a id=p1&c=2&q=q2']);
  assert.strictEqual($('msg').textContent, 'You were removed from the game.');
  assert.strictEqual(w.localStorage.getItem('id'), null);
  assert.strictEqual($('joinForm').className, '');
  w.close();
});
